package qrcode;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import com.google.zxing.qrcode.detector.Detector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode QR Codes in an image.
 */
public class QrReader implements Reader {

  /**
   * Shared empty array used as the points of a pure-barcode decode, because that path locates no
   * finder patterns.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
  public final Decoder decoder;

  public QrReader() {
    decoder = new Decoder();
  }

  @Override
  public void reset() {
    // do nothing
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // Null hints always take the detector path, never the pure-barcode shortcut.
    return decode(image, null);
  }

  @Override
  public final Result decode(
      BinaryBitmap image,
      Map<DecodeHintType, ?> hints
  ) throws NotFoundException, ChecksumException, FormatException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of the PURE_BARCODE key matters; its value is never read.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = extractPureBits(image.getBlackMatrix());
      decoderResult = decoder.decode(bits, hints);
      points = NO_POINTS;
    } else {
      Detector detector = new Detector(image.getBlackMatrix());
      DetectorResult detectorResult = detector.detect(hints);
      decoderResult = decoder.decode(detectorResult.getBits(), hints);
      points = detectorResult.getPoints();
    }
    // The decoder may adjust the points in place. With NO_POINTS there is nothing to change.
    if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
      ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
    }

    Result result = new Result(
        decoderResult.getText(),
        decoderResult.getRawBytes(),
        points,
        BarcodeFormat.QR_CODE
    );
    // Metadata is added only for values the decoder produced, so an absent key means unknown
    // rather than empty.
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // Sequence number and parity are set together, never one alone.
    if (decoderResult.hasStructuredAppend()) {
      result.putMetadata(
          ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
          decoderResult.getStructuredAppendSequenceNumber()
      );
      result.putMetadata(
          ResultMetadataType.STRUCTURED_APPEND_PARITY,
          decoderResult.getStructuredAppendParity()
      );
    }
    return result;
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it. This is a specialized method that works exceptionally fast in this special
   * case.
   *
   * @param image The image to be scanned
   * @return the sampled bits of the code
   * @throws FormatException if no code was found
   */
  public static BitMatrix extractPureBits(BitMatrix image) throws FormatException {

    // Either corner is null when the image has no black pixel at all.
    int[] leftTopBlack = image.getTopLeftOnBit();
    int[] rightBottomBlack = image.getBottomRightOnBit();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw FormatException.getFormatInstance();
    }

    // Measured from the top-left corner before the bounds are squared up below.
    float moduleSize = moduleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];
    // A single black row or column cannot hold a code.
    if (left >= right || top >= bottom) {
      throw FormatException.getFormatInstance();
    }
    if (bottom - top != right - left) {
      // The bottom-right bit may be white, so assume a square and take the width from the height.
      right = left + (bottom - top);
      if (right >= image.getWidth()) {
        // Abort if that would not be legal
        throw FormatException.getFormatInstance();
      }
    }

    // Example: an 84-pixel span with 4-pixel modules gives 21 modules. Rounding absorbs small
    // measurement error.
    int matrixWidth = Math.round((right - left + 1) / moduleSize);
    int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw FormatException.getFormatInstance();
    }
    if (matrixHeight != matrixWidth) {
      // Only possibly decode square regions
      throw FormatException.getFormatInstance();
    }

    // Push in by half a module so that bits are sampled inside the modules
    int nudge = (int) (moduleSize / 2.0f);
    top += nudge;
    left += nudge;

    // Column of the last sample minus the right edge. Example: 21 modules of 4 pixels, left 12
    // after the nudge, right 93: 80 + 12 - 93 = -1, so no shift.
    int rightOffset = (int) ((matrixWidth - 1) * moduleSize) + left - right;
    if (rightOffset > 0) {
      // If we are beyond the image boundary, go back,
      // but not more than half a module. Otherwise we've nudged too much.
      if (rightOffset > nudge) {
        throw FormatException.getFormatInstance();
      }
      left -= rightOffset;
    }
    int bottomOffset = (int) ((matrixHeight - 1) * moduleSize) + top - bottom;
    if (bottomOffset > 0) {
      // If we are beyond the image boundary, go back,
      // but not more than half a module. Otherwise we've nudged too much.
      if (bottomOffset > nudge) {
        throw FormatException.getFormatInstance();
      }
      top -= bottomOffset;
    }

    // Now just read off the bits
    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      // Positions truncate y * moduleSize, so a fractional module size spreads its error across
      // the grid instead of accumulating it.
      int iOffset = top + (int) (y * moduleSize);
      for (int x = 0; x < matrixWidth; x++) {
        int jOffset = left + (int) (x * moduleSize);
        // The image is indexed as (x, y), column first.
        if (image.get(jOffset, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Estimates pixels per module by walking the diagonal from the top-left black pixel. The finder
   * pattern's 1:1:3:1:1 profile spans 7 modules, and the fifth colour change marks its far edge.
   */
  public static float
  moduleSize(
      int[] leftTopBlack,
      BitMatrix image
  ) throws FormatException {
    int height = image.getHeight();
    int width = image.getWidth();
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    boolean inBlck = true;
    int transitions = 0;
    // Example: with 4-pixel modules the walk stops 28 pixels in, giving 4.0.
    while (x < width && y < height) {
      if (inBlck != image.get(x, y)) {
        if (++transitions == 5) {
          break;
        }
        inBlck = !inBlck;
      }
      x++;
      y++;
    }
    // Reaching an edge means the finder pattern was never fully crossed.
    if (x == width || y == height) {
      throw FormatException.getFormatInstance();
    }
    return (x - leftTopBlack[0]) / 7.0f;
  }

}
