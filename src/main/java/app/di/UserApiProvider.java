package app.di;

import app.api.UserApi;
import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class UserApiProvider implements AuthSupplier {
  /**
   * Built from the shared restClient argument through AppModule.provideUserManagementService.
   */
  public static UserApi provideUserApi(ts.u_2 restClient) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideUserManagementService(restClient));
  }
}
