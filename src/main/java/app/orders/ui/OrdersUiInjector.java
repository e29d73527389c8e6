package app.orders.ui;

import app.orders.OpenOrderFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectOpenOrderFragment on it for OpenOrderFragment.
 */
public interface OrdersUiInjector {
    void injectOpenOrderFragment(OpenOrderFragment fragment);
}
