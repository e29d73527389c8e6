package app.withdraw;

import com.cyvatro.rabex.ui.nav.wallet.toman.withdraw.TomanWithdrawProcessFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectTomanWithdrawProcessFragment on it for TomanWithdrawProcessFragment.
 */
public interface WithdrawListInjector {
    void injectTomanWithdrawProcessFragment(TomanWithdrawProcessFragment fragment);
}
