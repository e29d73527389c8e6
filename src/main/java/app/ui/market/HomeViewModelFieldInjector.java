package app.ui.market;

import com.cyvatro.rabex.ui.home.HomeViewModel;

import app.factory.UserPreferences;

public final class HomeViewModelFieldInjector {
  /**
   * Writes the field directly, so appPreferences must stay assignable.
   */
  public static void injectHomeViewModelX(HomeViewModel instance,
      UserPreferences homeViewModelX) {
    instance.appPreferences = homeViewModelX;
  }
}
