package app.wallet.withdraw;

import com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw.WalletCryptoWithdrawFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectWalletCryptoWithdrawFragment on it for WalletCryptoWithdrawFragment.
 */
public interface WalletWithdrawInjector {
    void injectWalletCryptoWithdrawFragment(WalletCryptoWithdrawFragment fragment);
}
