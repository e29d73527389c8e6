/*
 * Declares the call that injects dependencies into a ProfileVerifyGaFragment.
 */
package profile.security.nav;

import com.cyvatro.rabex.ui.nav.profile.security.ProfileVerifyGaFragment;

public interface VerifyGaFragmentInjector {
  void inject(ProfileVerifyGaFragment ProfileVerifyGaFragment);
}
