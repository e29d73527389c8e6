package app.exchange.history;

import app.exchange.history.ExchangeHistoryTradeFragmentList;

/**
 * The fragment component implements this for ExchangeHistoryTradeFragmentList, which has no members to inject.
 */
public interface ExchangeHistoryDetailsInjector {
    void injectExchangeHistoryTradeFragmentList(ExchangeHistoryTradeFragmentList fragment);
}
