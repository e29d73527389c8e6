package app.di;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class MoshiProvider implements AuthSupplier {
  /**
   * Takes no inputs. The parser comes straight from NetworkModule.provideMoshi.
   */
  public static qk.t_2 provideMoshi() {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideMoshi());
  }
}
