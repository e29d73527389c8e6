/*
 * Two static setters put an AnalyticsLogger and a UserPreferences into a RegisterFragment's
 * analyticsHelper and appPreferences fields. Each touches only its own field, so their order does
 * not matter.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.RegisterFragment;

import app.factory.UserPreferences;

import app.common.AnalyticsLogger;

public final class RegisterFragmentMembers {
    public static void injectAnalyticsHelper(
            RegisterFragment instance,
            AnalyticsLogger analyticsHelper
    ) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectAppPreferences(
            RegisterFragment instance,
            UserPreferences appPreferences
    ) {
        instance.appPreferences = appPreferences;
    }
}
