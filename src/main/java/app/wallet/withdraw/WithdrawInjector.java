package app.wallet.withdraw;

import com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw.CryptoWithdrawOverviewFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectCryptoWithdrawOverviewFragment on it for CryptoWithdrawOverviewFragment.
 */
public interface WithdrawInjector {
    void injectCryptoWithdrawOverviewFragment(CryptoWithdrawOverviewFragment fragment);
}
