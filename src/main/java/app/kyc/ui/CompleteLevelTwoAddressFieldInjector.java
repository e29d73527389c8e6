/*
 * Static setter that assigns the given UserPreferences to the fragment's appPreferences field,
 * replacing any earlier value.
 */
package app.kyc.ui;

import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelTwoAddressFragment;

import app.factory.UserPreferences;

public final class CompleteLevelTwoAddressFieldInjector {
  public static void injectFactory(CompleteLevelTwoAddressFragment fragment, UserPreferences factory) {
    fragment.appPreferences = factory;
  }
}
