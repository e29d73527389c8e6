/*
 * Static helpers that set the analytics logger and user preferences fields on a
 * TradeBuyCheckingFragment, each assigning the given value directly without checks.
 */
package trade;

import com.cyvatro.rabex.ui.nav.trade.TradeBuyCheckingFragment;

import app.common.AnalyticsLogger;
import app.factory.UserPreferences;

public final class TradeBuyCheckingFragmentInjector {
   public static void injectAnalyticsHelper(TradeBuyCheckingFragment fragment, AnalyticsLogger analyticsHelper) {
      fragment.analyticsHelper = analyticsHelper;
   }

   public static void injectAppPreferences(TradeBuyCheckingFragment fragment, UserPreferences appPreferences) {
      fragment.appPreferences = appPreferences;
   }
}
