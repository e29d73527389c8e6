/*
 * Supplies TradeViewModel's fully qualified class name as a fixed literal, which
 * TradeViewModelKeyProvider encodes.
 */
package trade;

public final class TradeViewModelNames {
  public static String getViewModelClassName() {
    return "com.cyvatro.rabex.ui.nav.trade.TradeViewModel";
  }
}
