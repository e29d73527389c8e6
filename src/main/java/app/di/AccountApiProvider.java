/*
 * Supplies the AccountApi by passing the Retrofit client to AppModule.provideAccountingService and
 * returning the result through ClassNameCodec.checkNotNull.
 */
package app.di;

import inject.AuthSupplier;
import app.api.AccountApi;
import checks.ClassNameCodec;

public final class AccountApiProvider implements AuthSupplier {
  public static AccountApi provideAccountApi(retrofit2.Retrofit restClient) {
    return ClassNameCodec.checkNotNull(AppModule.INSTANCE.provideAccountingService(restClient));
  }
}
