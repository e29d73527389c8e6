/*
 * Supplies the MarketSocket by forwarding the OkHttp client, Moshi parser, application and
 * ExchangeLifecycle to AppModule.provideStreamService, with the result passed through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import com.cyvatro.rabex.RabexApplication;
import com.cyvatro.rabex.ui.nav.trade.ExchangeLifecycle;

import app.socket.MarketSocket;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class MarketSocketProvider implements AuthSupplier {
  public static MarketSocket provideMarketSocket(okhttp3.OkHttpClient httpClient, com.squareup.moshi.Moshi jsonParser,
      RabexApplication application, ExchangeLifecycle lifecycle) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideStreamService(httpClient, jsonParser, application, lifecycle));
  }
}
