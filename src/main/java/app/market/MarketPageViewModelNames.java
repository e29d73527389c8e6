/*
 * Returns a fixed, fully qualified view model class name string.
 */
package app.market;

public final class MarketPageViewModelNames {
  public static String getViewModelClassName() {
    return "com.cyvatro.rabex.ui.nav.market.market_page.MarketPageViewModel";
  }
}
