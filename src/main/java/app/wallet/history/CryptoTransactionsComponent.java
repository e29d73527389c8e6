/*
 * Declares the injection entry point that HiltCryptoTransactionsFragment calls once on its cast
 * component.
 */
package app.wallet.history;

import com.cyvatro.rabex.ui.nav.wallet.history.WalletCryptoTransactionsFragment;

public interface CryptoTransactionsComponent {
  void injectCryptoTransactions(WalletCryptoTransactionsFragment walletCryptoTransactionsFragment);
}
