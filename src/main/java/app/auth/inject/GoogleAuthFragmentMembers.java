/*
 * Assigns the supplied RetryCounter to a GoogleAuthFragment's userSettingController field, with no
 * checks and no other effect.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.GoogleAuthFragment;

import app.auth.RetryCounter;

public final class GoogleAuthFragmentMembers {
    public static void injectPresenter(
            GoogleAuthFragment instance,
            RetryCounter userSettingController
    ) {
        instance.userSettingController = userSettingController;
    }
}
