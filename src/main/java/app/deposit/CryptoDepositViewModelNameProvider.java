package app.deposit;

import ul.b_2;

public final class CryptoDepositViewModelNameProvider implements ao.a_2 {
  /**
   * Derived from CryptoDepositViewModelName so that the two values cannot drift apart.
   */
  public static String encodedClassName() {
    return b_2.c(CryptoDepositViewModelName.className());
  }
}
