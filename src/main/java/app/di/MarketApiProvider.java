/*
 * Supplies MarketApi from the Retrofit client via AppModule.provideMarketService, returned through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import app.api.MarketApi;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class MarketApiProvider implements AuthSupplier {
  public static MarketApi provideMarketApi(retrofit2.Retrofit restClient) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideMarketService(restClient));
  }
}
