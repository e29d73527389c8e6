/*
 * Declares the injection call that HiltHistoryCryptoWithdrawFragment makes on its cast component.
 */
package app.wallet.history;

public interface HistoryCryptoWithdrawComponent {
  void injectHistoryCryptoWithdraw(HistoryCryptoWithdrawFragment historyCryptoWithdrawFragment);
}
