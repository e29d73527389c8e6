package app.bank;

import com.cyvatro.rabex.ui.nav.profile.bank.AddShebaFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectAddShebaFragment on it for AddShebaFragment.
 */
public interface BankDetailsInjector {
    void injectAddShebaFragment(AddShebaFragment fragment);
}
