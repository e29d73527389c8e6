package deposit.toman;

import com.cyvatro.rabex.ui.nav.wallet.toman.deposite.TomanDepositeFailFragment;

/**
 * The fragment component implements this for TomanDepositeFailFragment, which has no members to inject.
 */
public interface TomanDepositConfirmInjector {
    void injectTomanDepositResultFragment(TomanDepositeFailFragment fragment);
}
