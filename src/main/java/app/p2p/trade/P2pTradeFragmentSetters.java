/*
 * Static setters that write three fields of P2pTradeFragment directly, one per call: offerStore
 * takes an OrderBookCalculator, orderStore a PriceColorResolver and balanceStore a ToastHelper.
 * Nothing is checked, so a null is stored as given.
 */
package app.p2p.trade;

import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment;

import app.common.ToastHelper;

import app.orderbook2.OrderBookCalculator;
import app.orderbook2.PriceColorResolver;

public final class P2pTradeFragmentSetters {
  public static void setOfferStore(P2pTradeFragment fragment,
      OrderBookCalculator offerStore) {
    fragment.offerStore = offerStore;
  }

  public static void setOrderStore(P2pTradeFragment fragment,
      PriceColorResolver orderStore) {
    fragment.orderStore = orderStore;
  }

  public static void setBalanceStore(P2pTradeFragment fragment,
      ToastHelper balanceStore) {
    fragment.balanceStore = balanceStore;
  }
}
