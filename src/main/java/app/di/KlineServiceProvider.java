/*
 * Supplies the KlineService by forwarding the OkHttp client, Moshi parser, application and
 * ExchangeLifecycle to AppModule.provideMainSocketService, returning the result through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import com.cyvatro.rabex.RabexApplication;
import com.cyvatro.rabex.ui.nav.trade.ExchangeLifecycle;

import app.socket.KlineService;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class KlineServiceProvider implements AuthSupplier {
  public static KlineService provideKlineService(okhttp3.OkHttpClient httpClient, com.squareup.moshi.Moshi jsonParser,
      RabexApplication application, ExchangeLifecycle lifecycle) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideMainSocketService(httpClient, jsonParser, application, lifecycle));
  }
}
