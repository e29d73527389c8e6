package app.orderbook;

import com.cyvatro.rabex.ui.nav.market.market_detail.order_book.MarketOrderBookFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectMarketOrderBookFragment on it for MarketOrderBookFragment.
 */
public interface OrderBookInjector {
    void injectMarketOrderBookFragment(MarketOrderBookFragment fragment);
}
