/*
 * Turns the Application into the injected Context via NetworkModule.provideAppContext, with the
 * result passed through ClassNameCodec.checkNotNull.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class ContextProvider implements AuthSupplier {
  public static Context provideContext(Application app) {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideAppContext(app));
  }
}
