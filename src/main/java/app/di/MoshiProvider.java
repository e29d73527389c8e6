/*
 * Supplies the Moshi parser from NetworkModule.provideMoshi, taking no inputs, through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class MoshiProvider implements AuthSupplier {
  public static com.squareup.moshi.Moshi provideMoshi() {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideMoshi());
  }
}
