/*
 * Static setter that assigns the given UserPreferences to the fragment's userPreferences field,
 * replacing any earlier value.
 */
package app.kyc.ui;

import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelOneFragment;

import app.factory.UserPreferences;

public final class CompleteLevelOneFieldInjector {
  public static void injectFactory(CompleteLevelOneFragment fragment, UserPreferences factory) {
    fragment.userPreferences = factory;
  }
}
