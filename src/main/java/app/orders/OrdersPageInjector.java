package app.orders;

import com.cyvatro.rabex.ui.nav.p2p.order_page.OrdersFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectOrdersFragment on it for OrdersFragment.
 */
public interface OrdersPageInjector {
    void injectOrdersFragment(OrdersFragment fragment);
}
