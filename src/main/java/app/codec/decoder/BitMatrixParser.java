package app.codec.decoder;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the codewords of a MaxiCode symbol. ZXing's reader does the work; it is package-private,
 * so it is reached by reflection.
 */
final class BitMatrixParser {
  private static final String ZXING_PARSER = "com.google.zxing.maxicode.decoder.BitMatrixParser";
  private final BitMatrix bits;

  BitMatrixParser(BitMatrix bits) {
    this.bits = bits;
  }

  byte[] readCodewords() {
    try {
      Constructor<?> constructor = Class.forName(ZXING_PARSER).getDeclaredConstructor(BitMatrix.class);
      constructor.setAccessible(true);
      Method read = constructor.getDeclaringClass().getDeclaredMethod("readCodewords");
      read.setAccessible(true);
      return (byte[]) read.invoke(constructor.newInstance(bits));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
