package ck;

import com.cyvatro.rabex.ui.nav.market.market_detail.orders_history.MarketOrdersHistoriesFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectMarketOrdersHistoriesFragment on it for MarketOrdersHistoriesFragment.
 */
public interface CheckoutInjector {
    void injectMarketOrdersHistoriesFragment(MarketOrdersHistoriesFragment fragment);
}
