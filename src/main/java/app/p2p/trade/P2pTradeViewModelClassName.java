/*
 * Supplies the fully qualified name of P2pTradeViewModel as a constant string.
 */
package app.p2p.trade;

public final class P2pTradeViewModelClassName {
  public static String getViewModelClassName() {
    return "com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel";
  }
}
