/*
 * Declares the injection call that HiltHistoryTomanWithdrawFragment makes on its cast component.
 */
package app.wallet.history;

public interface HistoryTomanWithdrawComponent {
  void injectHistoryTomanWithdraw(HistoryTomanWithdrawFragment historyTomanWithdrawFragment);
}
