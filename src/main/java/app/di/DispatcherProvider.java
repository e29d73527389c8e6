/*
 * Gets the CoroutineDispatcher from the DispatcherModule instance passed in, rather than a
 * singleton INSTANCE, through ClassNameCodec.checkNotNull.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class DispatcherProvider implements AuthSupplier {
  public static CoroutineDispatcher provideDispatcher(DispatcherModule instance) {
    return ClassNameCodec.checkNotNull(instance.provideDispatcher());
  }
}
