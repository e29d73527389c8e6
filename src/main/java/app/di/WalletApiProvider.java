/*
 * Supplies WalletApi from the Retrofit client via AppModule.provideWalletService through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import app.api.WalletApi;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class WalletApiProvider implements AuthSupplier {
  public static WalletApi provideWalletApi(retrofit2.Retrofit restClient) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideWalletService(restClient));
  }
}
