/*
 * Assigns the supplied RetryCounter to a VerifyPhoneNumberOtpFragment's userSettingController
 * field, with no checks and no other side effect.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.VerifyPhoneNumberOtpFragment;

import app.auth.RetryCounter;

public final class VerifyPhoneNumberOtpFragmentMembers {
    public static void injectPresenter(
            VerifyPhoneNumberOtpFragment instance,
            RetryCounter userSettingController
    ) {
        instance.userSettingController = userSettingController;
    }
}
