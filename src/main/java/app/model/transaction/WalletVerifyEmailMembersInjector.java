/*
 * Provides a static setter that assigns the given UserPreferences straight into a
 * WalletVerifyEmailFragment's appPreferences field, with no null check or copy.
 */
package app.model.transaction;

import com.cyvatro.rabex.ui.nav.wallet.WalletVerifyEmailFragment;

import app.factory.UserPreferences;

public final class WalletVerifyEmailMembersInjector
{

    public static void injectViewModelFactory(WalletVerifyEmailFragment instance,
        UserPreferences appPreferences)
    {
        instance.appPreferences = appPreferences;
    }

} //\\- CLS -//\\
