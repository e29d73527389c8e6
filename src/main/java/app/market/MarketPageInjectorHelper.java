/*
 * Writes the given ToastHelper into the fragment's toast field, overwriting any earlier value.
 */
package app.market;

import app.common.ToastHelper;

public final class MarketPageInjectorHelper {
  public static void setPresenter(CombineMarketListFragment instance, ToastHelper presenter) {
    instance.toast = presenter;
  }
}
