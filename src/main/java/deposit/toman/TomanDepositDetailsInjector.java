package deposit.toman;

import com.cyvatro.rabex.ui.nav.wallet.toman.deposite.TomanDepositPayIdFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectTomanDepositPayIdFragment on it for TomanDepositPayIdFragment.
 */
public interface TomanDepositDetailsInjector {
    void injectTomanDepositPayIdFragment(TomanDepositPayIdFragment fragment);
}
