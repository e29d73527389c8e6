/*
 * Sets a ProfileHomeFragment's appPreferences field to the given UserPreferences; a later call
 * replaces the earlier value.
 */
package profilehome;

import app.factory.UserPreferences;
import com.cyvatro.rabex.ui.nav.profile.ProfileHomeFragment;

public final class ProfileHomeFragmentInjector {
  public static void injectAppPreferences(ProfileHomeFragment fragment, UserPreferences appPreferences) {
    fragment.appPreferences = appPreferences;
  }
}
