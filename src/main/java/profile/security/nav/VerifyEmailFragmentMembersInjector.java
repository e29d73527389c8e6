/*
 * Static helper that writes the given UserPreferences into a ProfileVerifyEmailFragment's
 * appPreferences field, null included.
 */
package profile.security.nav;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifyEmailFragment;

import app.factory.UserPreferences;

public final class VerifyEmailFragmentMembersInjector {
  public static void injectHandler(ProfileVerifyEmailFragment instance,
      UserPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
