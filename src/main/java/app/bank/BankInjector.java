package app.bank;

import com.cyvatro.rabex.ui.nav.profile.bank.AddCardNumberFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectAddCardNumberFragment on it for AddCardNumberFragment.
 */
public interface BankInjector {
    void injectAddCardNumberFragment(AddCardNumberFragment fragment);
}
