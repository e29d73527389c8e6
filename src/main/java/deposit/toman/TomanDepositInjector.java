package deposit.toman;

import com.cyvatro.rabex.ui.nav.wallet.toman.deposite.TomanDepositProcessFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectTomanDepositProcessFragment on it for TomanDepositProcessFragment.
 */
public interface TomanDepositInjector {
    void injectTomanDepositProcessFragment(TomanDepositProcessFragment fragment);
}
