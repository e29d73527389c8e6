/*
 * Returns the view model's fully qualified class name after passing it through
 * ClassNameCodec.encode.
 */
package app.deposit;

import checks.ClassNameCodec;

public final class CryptoDepositViewModelNameProvider implements inject.AuthSupplier {
  public static String encodedClassName() {
    return ClassNameCodec.encode(CryptoDepositViewModelName.className());
  }
}
