/*
 * Declares the call that injects dependencies into a ProfileVerifyEmailFragment.
 */
package profile.security.nav;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifyEmailFragment;

public interface VerifyEmailFragmentInjector {
  void inject(ProfileVerifyEmailFragment ProfileVerifyEmailFragment);
}
