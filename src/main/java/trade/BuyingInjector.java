/*
 * Member-injection helper with no state: it writes the supplied UserPreferences straight into a
 * TradeVerifyBuyingFragment's appPreferences field.
 */
package trade;

import app.factory.UserPreferences;

import com.cyvatro.rabex.ui.nav.trade.TradeVerifyBuyingFragment;

public final class BuyingInjector {

    public static void injectUserPreferences(TradeVerifyBuyingFragment fragment, UserPreferences userPreferences) {
        fragment.appPreferences = userPreferences;
    }
}
