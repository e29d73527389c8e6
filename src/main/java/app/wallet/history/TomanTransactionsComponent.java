/*
 * Declares the injection call that HiltTomanTransactionsFragment makes, once, on its cast
 * component.
 */
package app.wallet.history;

import com.cyvatro.rabex.ui.nav.wallet.history.WalletTomanTransactionsFragment;

public interface TomanTransactionsComponent {
  void injectTomanTransactions(WalletTomanTransactionsFragment walletTomanTransactionsFragment);
}
