package hj;

import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history.OrderHistoryFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectOrderHistoryFragment on it for OrderHistoryFragment.
 */
public interface OrderHistoryInjector {
    void injectOrderHistoryFragment(OrderHistoryFragment fragment);
}
