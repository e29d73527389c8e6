/*
 * Two static setters that assign a UserPreferences and a ToastHelper to the fragment's
 * userPreferences and toastHelper fields, each replacing any earlier value.
 */
package app.kyc.ui;

import com.cyvatro.rabex.ui.nav.profile.kyc.CompleteLevelTwoPicFragment;

import app.common.ToastHelper;
import app.factory.UserPreferences;

public final class CompleteLevelTwoPicFieldInjector {
  public static void injectFactory(CompleteLevelTwoPicFragment fragment, UserPreferences factory) {
    fragment.userPreferences = factory;
  }

  public static void injectSupport(CompleteLevelTwoPicFragment fragment, ToastHelper support) {
    fragment.toastHelper = support;
  }
}
