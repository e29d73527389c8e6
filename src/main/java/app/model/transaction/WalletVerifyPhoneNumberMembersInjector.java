/*
 * Provides a static setter that writes the given UserPreferences directly into a
 * WalletVerifyPhoneNumberFragment's appPreferences field, with no null check or copy.
 */
package app.model.transaction;

import com.cyvatro.rabex.ui.nav.wallet.WalletVerifyPhoneNumberFragment;

import app.factory.UserPreferences;

public final class WalletVerifyPhoneNumberMembersInjector
{

    public static void injectViewModelFactory(WalletVerifyPhoneNumberFragment instance,
        UserPreferences appPreferences)
    {
        instance.appPreferences = appPreferences;
    }

} //\\- CLS -//\\
