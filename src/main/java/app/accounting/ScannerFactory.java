/*
 * Builds an AccountingRemoteDataSource around the given AccountApi with one static factory method.
 */
package app.accounting;

import app.api.AccountApi;

import inject.AuthSupplier;

public final class ScannerFactory implements AuthSupplier {
  public static AccountingRemoteDataSource create(AccountApi api) {
    return new AccountingRemoteDataSource(api);
  }
}
