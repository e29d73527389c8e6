/*
 * Contract that injects dependencies into a ProfileKycOverviewFragment instance.
 */
package app.kyc.ui;

import com.cyvatro.rabex.ui.nav.profile.kyc.ProfileKycOverviewFragment;

public interface ProfileKycOverviewInjector {
  void inject(ProfileKycOverviewFragment fragment);
}
