/*
 * Implemented by the component that HiltWalletCryptoDepositFragment casts to for member injection.
 */
package app.deposit;

import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.WalletCryptoDepositeFragment;

public interface WalletCryptoDepositeFragmentInjector {
  void inject(WalletCryptoDepositeFragment testingFragment);
}
