/*
 * Stores the given RetryCounter in an EmailAuthFragment's userSettingController field; nothing
 * else is read or changed.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.EmailAuthFragment;

import app.auth.RetryCounter;

public final class EmailAuthFragmentMembers {
    public static void injectPresenter(
            EmailAuthFragment instance,
            RetryCounter userSettingController
    ) {
        instance.userSettingController = userSettingController;
    }
}
