/*
 * Static helper that stores the given UserPreferences in a ProfileSecurityOverviewFragment's
 * appPreference field, null included, with no other checks.
 */
package profile.security.nav;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileSecurityOverviewFragment;

import app.factory.UserPreferences;

public final class ProfileSecurityOverviewMembersInjector {
  public static void injectHandler(ProfileSecurityOverviewFragment instance,
      UserPreferences appPreferences) {
    instance.appPreference = appPreferences;
  }
}
