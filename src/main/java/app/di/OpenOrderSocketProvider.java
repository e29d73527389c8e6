/*
 * Supplies the OpenOrderSocket by forwarding the OkHttp client, Moshi parser, application,
 * ExchangeLifecycle and UserPreferences to AppModule.provideOpenOrdersService; unlike the other
 * socket providers it also needs the user preferences, and the result passes through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import com.cyvatro.rabex.RabexApplication;
import com.cyvatro.rabex.ui.nav.trade.ExchangeLifecycle;

import app.factory.UserPreferences;
import app.socket.OpenOrderSocket;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class OpenOrderSocketProvider implements AuthSupplier {
  public static OpenOrderSocket provideOpenOrderSocket(okhttp3.OkHttpClient httpClient, com.squareup.moshi.Moshi jsonParser,
      RabexApplication application, ExchangeLifecycle lifecycle, UserPreferences preferences) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideOpenOrdersService(httpClient, jsonParser, application, lifecycle, preferences));
  }
}
