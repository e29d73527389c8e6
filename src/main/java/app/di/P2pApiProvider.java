/*
 * Supplies P2pApi from the Retrofit client via AppModule.provideP2pService through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import app.api.P2pApi;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class P2pApiProvider implements AuthSupplier {
  public static P2pApi provideP2pApi(retrofit2.Retrofit restClient) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideP2pService(restClient));
  }
}
