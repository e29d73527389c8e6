/*
 * Declares the call that injects dependencies into a ProfileSecurityOverviewFragment instance.
 */
package profile.security.nav;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileSecurityOverviewFragment;

public interface ProfileSecurityOverviewInjector {
  void inject(ProfileSecurityOverviewFragment ProfileSecurityOverviewFragment);
}
