/*
 * Static helper that writes the given UserPreferences into a ProfileVerifySmsFragment's
 * appPreferences field, null included.
 */
package profile.security.nav;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifySmsFragment;

import app.factory.UserPreferences;

public final class VerifySmsFragmentMembersInjector {
  public static void injectHandler(ProfileVerifySmsFragment instance, UserPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
