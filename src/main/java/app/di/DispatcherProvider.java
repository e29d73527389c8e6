package app.di;

import jr.i0_2;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class DispatcherProvider implements AuthSupplier {
  /**
   * Unlike the other providers, this one calls the DispatcherModule instance passed in, not a
   * singleton INSTANCE.
   */
  public static i0_2 provideDispatcher(DispatcherModule instance) {
    return ClassNameCodec.checkNotNull(instance.provideDispatcher());
  }
}
