/*
 * Single static setter that writes a PriceColorResolver into P2pTradeViewModel's tickerHelper
 * field, a value not passed in P2pTradeViewModelModule's constructor call.
 */
package app.p2p.trade;

import com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel;

import app.orderbook2.PriceColorResolver;

public final class P2pTradeViewModelSetters {
  public static void setTradeSettings(P2pTradeViewModel viewModel,
      PriceColorResolver tradeSettings) {
    viewModel.tickerHelper = tradeSettings;
  }
}
