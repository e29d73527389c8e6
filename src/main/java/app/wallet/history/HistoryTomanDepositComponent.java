/*
 * Declares the injection call that HiltHistoryTomanDepositFragment makes on its cast component.
 */
package app.wallet.history;

public interface HistoryTomanDepositComponent {
  void injectHistoryTomanDeposit(HistoryTomanDepositFragment historyTomanDepositFragment);
}
