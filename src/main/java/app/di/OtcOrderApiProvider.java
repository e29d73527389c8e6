/*
 * Supplies OtcOrderApi from the Retrofit client via AppModule.provideOtcService, returned through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import app.api.OtcOrderApi;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class OtcOrderApiProvider implements AuthSupplier {
  public static OtcOrderApi provideOtcOrderApi(retrofit2.Retrofit restClient) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideOtcService(restClient));
  }
}
