package app.exchange.history;

import com.cyvatro.rabex.ui.nav.wallet.exchange.ExchangeHistoryContainerFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectExchangeHistoryContainerFragment on it for ExchangeHistoryContainerFragment.
 */
public interface ExchangeHistoryInjector {
    void injectExchangeHistoryContainerFragment(ExchangeHistoryContainerFragment fragment);
}
