/*
 * Supplies TokenApi from the Retrofit client via AppModule.provideTokenService, returned through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import app.api.TokenApi;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class TokenApiProvider implements AuthSupplier {
  public static TokenApi provideTokenApi(retrofit2.Retrofit restClient) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideTokenService(restClient));
  }
}
