/*
 * Returns the view model's fully qualified class name as a fixed string.
 */
package app.deposit;

public final class CryptoDepositViewModelName {
  public static String className() {
    return "com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositViewModel";
  }
}
