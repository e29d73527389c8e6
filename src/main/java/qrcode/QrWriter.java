package qrcode;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Encodes text as a QR code and renders it into a bit matrix.
 */
public final class QrWriter {

  /**
   * Renders the code into a bit matrix of at least the requested size, scaled up by a whole
   * factor and centred, leaving room for the quiet zone.
   *
   * @param code      the encoded code
   * @param width     desired width of the output
   * @param height    desired height of the output
   * @param quietZone quiet zone size in modules
   * @return A bit matrix, set bits are black.
   * @throws IllegalStateException if the code has no matrix
   */
  public static BitMatrix render(QRCode code, int width, int height, int quietZone) {
    // A code whose matrix was never built cannot be drawn.
    ByteMatrix mat = code.getMatrix();
    if (mat == null) {
      throw new IllegalStateException();
    }
    int matWidth = mat.getWidth();
    int matHeight = mat.getHeight();
    // The quiet zone is added on both sides.
    int qrWidth = matWidth + (quietZone << 1);
    int qrHeight = matHeight + (quietZone << 1);
    // Output never shrinks below code plus quiet zone, so zero or small sizes still give a usable
    // image.
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    // Whole scale factor, equal on both axes so modules stay square. Example: 21 modules, quiet
    // zone 4, 100x100 requested: 29 wide, multiple 3, qrX = (100 - 63) / 2 = 18.
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    int qrX = (outputWidth - matWidth * multiple) / 2;
    int qrY = (outputHeight - matHeight * multiple) / 2;

    // The quiet zone and any leftover margin are left unset, that is white.
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    int chY = qrY;
    for (int j = 0; j < matHeight; j++) {
      int chX = qrX;
      for (int i = 0; i < matWidth; i++) {
        // Only cells equal to 1 are drawn; any other value stays white.
        if (mat.get(i, j) == 1) {
          output.setRegion(chX, chY, multiple, multiple);
        }
        chX += multiple;
      }
      chY += multiple;
    }
    return output;
  }

  public BitMatrix encode(
      String contents,
      BarcodeFormat format,
      int width,
      int height,
      Map<EncodeHintType, ?> hints
  ) throws WriterException {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }
    if (format != BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }
    // Zero is accepted; render then falls back to the minimum size.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
    }
    // Defaults are the lowest correction level and a four-module quiet zone.
    ErrorCorrectionLevel ecLevel = ErrorCorrectionLevel.L;
    int quietZone = 4;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // toString accepts either the enum or its name; an unknown name throws
        // IllegalArgumentException.
        ecLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        // Accepts an Integer or a numeric string; anything else throws NumberFormatException.
        quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
    }
    QRCode code = Encoder.encode(contents, ecLevel, hints);
    return render(code, width, height, quietZone);
  }
}
