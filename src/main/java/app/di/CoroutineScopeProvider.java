package app.di;

import jr.i0_2;
import jr.m0_2;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class CoroutineScopeProvider implements AuthSupplier {
  /**
   * The scope is built from whichever dispatcher is passed in. The provider keeps no reference to
   * it.
   */
  public static m0_2 provideCoroutineScope(i0_2 dispatcher) {
    return ClassNameCodec.checkNotNull(CoroutineScopeModule.INSTANCE.provideCoroutineScope(dispatcher));
  }
}
