/*
 * Member-injection helpers for TradeSellCheckingFragment, one per dependency, each writing a
 * single field directly with no checks and no shared state.
 */
package trade;

import app.common.AnalyticsLogger;
import app.factory.UserPreferences;

import com.cyvatro.rabex.ui.nav.trade.TradeSellCheckingFragment;

public final class SellCheckingInjector {

    /**
     * The two setters are independent, so they can run in either order; a null argument is stored
     * as given.
     */
    public static void injectAnalyticsHelper(TradeSellCheckingFragment fragment, AnalyticsLogger analyticsHelper) {
        fragment.analyticsHelper = analyticsHelper;
    }

    public static void injectAppPreferences(TradeSellCheckingFragment fragment, UserPreferences appPreferences) {
        fragment.appPreferences = appPreferences;
    }
}
