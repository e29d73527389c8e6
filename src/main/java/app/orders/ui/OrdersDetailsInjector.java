package app.orders.ui;

import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history.HistoryDetailsFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectHistoryDetailsFragment on it for HistoryDetailsFragment.
 */
public interface OrdersDetailsInjector {
    void injectHistoryDetailsFragment(HistoryDetailsFragment fragment);
}
