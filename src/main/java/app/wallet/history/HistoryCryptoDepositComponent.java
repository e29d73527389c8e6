/*
 * Declares the injection call that HiltHistoryCryptoDepositFragment makes on its cast component.
 */
package app.wallet.history;

public interface HistoryCryptoDepositComponent {
  void injectHistoryCryptoDeposit(HistoryCryptoDepositFragment historyCryptoDepositFragment);
}
