/*
 * Static setter that writes the given UserPreferences into ReferralFragment's appPreferences
 * field, with no null check.
 */
package referral.hilt;

import app.factory.UserPreferences;

import com.cyvatro.rabex.ui.nav.profile.referral.ReferralFragment;

public final class ReferralFragmentInjector {

    public static void injectUserPreferences(ReferralFragment fragment, UserPreferences userPreferences) {
        fragment.appPreferences = userPreferences;
    }
}
