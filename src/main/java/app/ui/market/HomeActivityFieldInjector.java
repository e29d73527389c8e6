package app.ui.market;

import com.cyvatro.rabex.ui.home.HomeActivity;

import app.common.ToastHelper;
import app.factory.UserPreferences;

/**
 * Static setters that write dependencies directly into HomeActivity's appPreference and toast
 * fields.
 */
public final class HomeActivityFieldInjector {
  public static void injectHomeFactory(HomeActivity instance, UserPreferences homeFactory) {
    instance.appPreference=homeFactory;
  }

  public static void injectLocaleProvider(HomeActivity instance, ToastHelper localeProvider) {
    // The ToastHelper ends up in the toast field.
    instance.toast=localeProvider;
  }
}
