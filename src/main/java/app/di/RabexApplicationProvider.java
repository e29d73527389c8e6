/*
 * Turns the Application into the RabexApplication through AppModule.provideRabexApplication,
 * returning the result through ClassNameCodec.checkNotNull.
 */
package app.di;

import android.app.Application;

import com.cyvatro.rabex.RabexApplication;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class RabexApplicationProvider implements AuthSupplier {
  public static RabexApplication provideRabexApplication(Application app) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideRabexApplication(app));
  }
}
