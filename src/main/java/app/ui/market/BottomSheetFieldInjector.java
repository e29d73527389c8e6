/*
 * Writes the given UserPreferences directly into HomePickAssetFragment.appPreferences.
 */
package app.ui.market;

import app.factory.UserPreferences;

public final class BottomSheetFieldInjector {
  public static void injectBottomSheetValue(HomePickAssetFragment instance,
      UserPreferences bottomSheetValue) {
    instance.appPreferences=bottomSheetValue;
  }
}
