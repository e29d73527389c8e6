package app.codec.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns corrected MaxiCode data bytes into text. ZXing's parser does the work; it is
 * package-private, so it is reached by reflection.
 */
final class DecodedBitStreamParser {
  private static final String ZXING_PARSER = "com.google.zxing.maxicode.decoder.DecodedBitStreamParser";

  static DecoderResult decode(byte[] bytes, int mode) throws FormatException {
    try {
      Method decode = Class.forName(ZXING_PARSER).getDeclaredMethod("decode", byte[].class, int.class);
      decode.setAccessible(true);
      return (DecoderResult) decode.invoke(null, bytes, mode);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof FormatException) {
        throw (FormatException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
