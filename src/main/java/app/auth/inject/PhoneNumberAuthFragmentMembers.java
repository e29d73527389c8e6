/*
 * Writes the supplied RetryCounter into a PhoneNumberAuthFragment's userSettingController field,
 * with no checks and no other effect.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.PhoneNumberAuthFragment;

import app.auth.RetryCounter;

public final class PhoneNumberAuthFragmentMembers {
    public static void injectPresenter(
            PhoneNumberAuthFragment instance,
            RetryCounter userSettingController
    ) {
        instance.userSettingController = userSettingController;
    }
}
