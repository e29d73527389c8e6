/*
 * Builds a P2pTradeViewModel from twenty-six dependencies supplied by the caller, passing each
 * straight to the constructor with no checks, defaults or stored state. They cover market and
 * ticker use cases, order book and kline flows, stream and open-order socket use cases with both
 * sockets, balances, preferences, combined markets, bookmarks and a repository holder.
 * tickerHelper is not among them; P2pTradeViewModelSetters writes that field separately.
 */
package app.p2p.trade;

import com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel;

import inject.AuthSupplier;

import app.factory.UserPreferences;
import app.market.usecase.CombinedMarketsUseCase;
import app.market.usecase.KlineFlowUseCase;
import app.openorder.OpenOrderConnectionUseCase;
import app.openorder.OpenOrderPingPongUseCase;
import app.openorder.OpenOrderSocketSource;
import app.orderbook2.OrderBookCalculator;
import app.socket.MarketSocket;
import app.socket.OpenOrderSocket;
import app.stream.socket.StreamAllTickerUseCase;
import app.stream.socket.StreamConnectionUseCase;
import app.stream.socket.StreamOrderBookUseCase;
import app.stream.socket.StreamPingPongUseCase;
import app.stream.socket.StreamSubscribeResponseUseCase;
import app.stream.socket.StreamTickerUseCase;
import app.usecase.GetUserBalancesUseCase;
import app.usecase.ResetTokenUseCase;

import usecase.GetOrderBookUseCase;
import p2pdomain.GetTickerUseCase;
import p2pdomain.InitLanvoNiaUseCase;
import usecase.MarketUseCase;

import torterex.GetCombinedMarketsUseCase;
import torterex.P2pRepositoryHolder;
import torterex.SaveCombinedMarketsUseCase;
import torterex.SetBookmarkUseCase;
import torterex.UpdateMarketsUseCase;

/**
 * Holds no state; its single method is static.
 */
public final class P2pTradeViewModelModule implements AuthSupplier {
  /**
   * Parameters line up one to one with the constructor arguments in the same order, so adding a
   * dependency means inserting it at the same position in both lists.
   */
  public static P2pTradeViewModel provideP2pTradeViewModel(
      MarketUseCase marketUseCase, OpenOrderSocketSource openOrderSocketSource,
      StreamPingPongUseCase streamPingPongUseCase,
      OpenOrderPingPongUseCase openOrderPingPongUseCase, GetTickerUseCase getTickerUseCase,
      GetOrderBookUseCase getOrderBookUseCase, ResetTokenUseCase resetTokenUseCase,
      MarketSocket marketSocket, OpenOrderSocket openOrderSocket,
      StreamConnectionUseCase streamConnectionUseCase,
      OpenOrderConnectionUseCase openOrderConnectionUseCase,
      StreamOrderBookUseCase streamOrderBookUseCase,
      StreamSubscribeResponseUseCase streamSubscribeResponseUseCase,
      StreamTickerUseCase streamTickerUseCase, InitLanvoNiaUseCase initLanvoNiaUseCase,
      StreamAllTickerUseCase streamAllTickerUseCase, GetUserBalancesUseCase getUserBalancesUseCase,
      OrderBookCalculator offerStore, UserPreferences preferences,
      KlineFlowUseCase klineFlowUseCase, CombinedMarketsUseCase combinedMarketsUseCase,
      GetCombinedMarketsUseCase getCombinedMarketsUseCase,
      SaveCombinedMarketsUseCase saveCombinedMarketsUseCase,
      UpdateMarketsUseCase updateMarketsUseCase, SetBookmarkUseCase setBookmarkUseCase,
      P2pRepositoryHolder p2pRepositoryHolder) {
    // A new instance on every call; nothing here caches it, so how long it lives is decided by
    // whoever calls this method.
    return new com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel(marketUseCase, openOrderSocketSource, streamPingPongUseCase, openOrderPingPongUseCase, getTickerUseCase, getOrderBookUseCase, resetTokenUseCase, marketSocket, openOrderSocket, streamConnectionUseCase, openOrderConnectionUseCase, streamOrderBookUseCase, streamSubscribeResponseUseCase, streamTickerUseCase, initLanvoNiaUseCase, streamAllTickerUseCase, getUserBalancesUseCase, offerStore, preferences, klineFlowUseCase, combinedMarketsUseCase, getCombinedMarketsUseCase, saveCombinedMarketsUseCase, updateMarketsUseCase, setBookmarkUseCase, p2pRepositoryHolder);
  }
}
