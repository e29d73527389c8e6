package app.bank;

import com.cyvatro.rabex.ui.nav.profile.bank.UserBankFragment;

/**
 * The fragment component implements this for UserBankFragment, which has no members to inject.
 */
public interface BankListInjector {
    void injectUserBankFragment(UserBankFragment fragment);
}
