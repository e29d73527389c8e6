/*
 * Contract that injects dependencies into a CompleteLevelTwoPicFragment instance.
 */
package app.kyc.ui;

import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelTwoPicFragment;

public interface CompleteLevelTwoPicInjector {
  void inject(CompleteLevelTwoPicFragment fragment);
}
