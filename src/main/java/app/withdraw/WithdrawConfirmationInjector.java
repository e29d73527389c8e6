package app.withdraw;

import com.cyvatro.rabex.ui.nav.wallet.toman.withdraw.TomanWithdrawSuccessFragment;

/**
 * The fragment component implements this for TomanWithdrawSuccessFragment, which has no members to inject.
 */
public interface WithdrawConfirmationInjector {
    void injectTomanWithdrawResultFragment(TomanWithdrawSuccessFragment fragment);
}
