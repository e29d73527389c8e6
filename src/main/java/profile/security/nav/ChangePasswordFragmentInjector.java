/*
 * Declares the call that injects dependencies into a ProfileChangePasswordFragment instance.
 */
package profile.security.nav;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileChangePasswordFragment;

public interface ChangePasswordFragmentInjector {
  void inject(ProfileChangePasswordFragment ProfileChangePasswordFragment);
}
