/*
 * Reed-Solomon corrects codewords read from a bit matrix over the MaxiCode 64-element field, then
 * passes the data codewords to DecodedBitStreamParser. The first 20 codewords form one block. The
 * low four bits of codeword 0 then pick the layout of the rest, which is corrected as two
 * interleaved halves.
 */
package app.codec.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class FormatDecoder {
  public final ReedSolomonDecoder reedSolomon = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);

  /**
   * Corrects in place, starting at dataOffset. Stride 0 takes every codeword, stride 1 the even
   * positions and stride 2 the odd ones, so 84 data plus 40 ECC becomes 62 words with 20 ECC each.
   * Only data positions are written back.
   */
  public final void correctBlock(byte[] bytes, int dataOffset, int dataLength, int eccLength, int stride)
      throws ChecksumException {
    final int length = dataLength + eccLength;
    final int divisor = (stride == 0) ? 1 : 2;
    int[] words = new int[length / divisor];
    for (int i = 0; i < length; i++) {
      if (stride == 0 || i % 2 == stride - 1) {
        words[i / divisor] = bytes[i + dataOffset] & 0xff;
      }
    }
    try {
      reedSolomon.decode(words, eccLength / divisor);
    } catch (ReedSolomonException ignored) {
      // Any Reed-Solomon failure is reported as a checksum error.
      throw ChecksumException.getChecksumInstance();
    }
    for (int i = 0; i < dataLength; i++) {
      if (stride == 0 || i % 2 == stride - 1) {
        bytes[i + dataOffset] = (byte) words[i / divisor];
      }
    }
  }

  public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException {
    BitMatrixParser parser = new BitMatrixParser(bits);
    byte[] codewordBytes = parser.readCodewords();
    // Codeword 0 is read only after this block is corrected.
    correctBlock(codewordBytes, 0, 10, 10, 0);
    final int version = codewordBytes[0] & 0x0F;
    byte[] textBytes;

    switch (version) {
      case 2, 3, 4 -> {
        correctBlock(codewordBytes, 20, 84, 40, 1); // even-indexed codewords
        correctBlock(codewordBytes, 20, 84, 40, 2); // odd-indexed codewords
        textBytes = new byte[94];
      }
      case 5 -> {
        correctBlock(codewordBytes, 20, 68, 56, 1); // even-indexed codewords
        correctBlock(codewordBytes, 20, 68, 56, 2); // odd-indexed codewords
        textBytes = new byte[78];
      }
      default -> throw FormatException.getFormatInstance();
    }

    System.arraycopy(codewordBytes, 0, textBytes, 0, 10);
    // Skips codewords 10 to 19, the first block's ECC, giving 10 + 84 = 94 or 10 + 68 = 78 bytes.
    System.arraycopy(codewordBytes, 20, textBytes, 10, textBytes.length - 10);

    return DecodedBitStreamParser.decode(textBytes, version);
  }}
