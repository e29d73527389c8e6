/*
 * Member-injection helpers for TradeExchangeCheckingFragment, one per dependency, each assigning a
 * single field directly. They share no state and read nothing back.
 */
package trade;

import app.common.AnalyticsLogger;
import app.factory.UserPreferences;

import com.cyvatro.rabex.ui.nav.trade.TradeExchangeCheckingFragment;

public final class ExchangeCheckingInjector {

    /**
     * The two setters are independent, so call order does not matter; a null argument is stored as
     * given.
     */
    public static void injectAnalyticsHelper(TradeExchangeCheckingFragment fragment, AnalyticsLogger analyticsHelper) {
        fragment.analyticsHelper = analyticsHelper;
    }

    public static void injectAppPreferences(TradeExchangeCheckingFragment fragment, UserPreferences appPreferences) {
        fragment.appPreferences = appPreferences;
    }
}
