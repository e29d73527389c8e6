package app.withdraw;

import com.cyvatro.rabex.ui.nav.wallet.toman.withdraw.TomanWithdrawVerifyingFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectTomanWithdrawVerifyingFragment on it for TomanWithdrawVerifyingFragment.
 */
public interface WithdrawFormInjector {
    void injectTomanWithdrawVerifyingFragment(TomanWithdrawVerifyingFragment fragment);
}
