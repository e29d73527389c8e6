/*
 * Supplies UserApi from the Retrofit client via AppModule.provideUserManagementService through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import app.api.UserApi;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class UserApiProvider implements AuthSupplier {
  public static UserApi provideUserApi(retrofit2.Retrofit restClient) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideUserManagementService(restClient));
  }
}
