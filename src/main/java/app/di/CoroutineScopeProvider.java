/*
 * Builds the CoroutineScope from the given dispatcher via
 * CoroutineScopeModule.provideCoroutineScope and returns it through ClassNameCodec.checkNotNull.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class CoroutineScopeProvider implements AuthSupplier {
  public static CoroutineScope provideCoroutineScope(CoroutineDispatcher dispatcher) {
    return ClassNameCodec.checkNotNull(CoroutineScopeModule.INSTANCE.provideCoroutineScope(dispatcher));
  }
}
