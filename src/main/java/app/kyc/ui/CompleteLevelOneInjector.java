/*
 * Contract that injects dependencies into a CompleteLevelOneFragment instance.
 */
package app.kyc.ui;

import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelOneFragment;

public interface CompleteLevelOneInjector {
  void inject(CompleteLevelOneFragment fragment);
}
