/*
 * Declares the call that injects dependencies into a ProfileVerifySmsFragment.
 */
package profile.security.nav;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifySmsFragment;

public interface VerifySmsFragmentInjector {
  void inject(ProfileVerifySmsFragment ProfileVerifySmsFragment);
}
