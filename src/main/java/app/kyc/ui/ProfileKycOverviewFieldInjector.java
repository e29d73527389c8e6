/*
 * Static setter that assigns the given UserPreferences to the fragment's tracker field, replacing
 * any earlier value.
 */
package app.kyc.ui;

import com.cyvatro.rabex.ui.nav.profile.kyc.ProfileKycOverviewFragment;

import app.factory.UserPreferences;

public final class ProfileKycOverviewFieldInjector {
  public static void injectFactory(ProfileKycOverviewFragment fragment, UserPreferences factory) {
    fragment.tracker = factory;
  }
}
