package app.di;

import inject.AuthSupplier;
import app.api.AccountApi;
import checks.ClassNameCodec;

public final class AccountApiProvider implements AuthSupplier {
  /**
   * Shares the restClient argument with the other API providers. This one goes to
   * provideAccountingService.
   */
  public static AccountApi provideAccountApi(ts.u_2 restClient) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideAccountingService(restClient));
  }
}
