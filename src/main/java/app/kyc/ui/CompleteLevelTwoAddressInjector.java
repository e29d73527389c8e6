/*
 * Contract that injects dependencies into a CompleteLevelTwoAddressFragment instance.
 */
package app.kyc.ui;

import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelTwoAddressFragment;

public interface CompleteLevelTwoAddressInjector {
  void inject(CompleteLevelTwoAddressFragment fragment);
}
