/*
 * Stateless helper that stores the supplied UserPreferences in a TradeVerifyExchangingFragment's
 * appPreferences field, with no checks.
 */
package trade;

import app.factory.UserPreferences;

import com.cyvatro.rabex.ui.nav.trade.TradeVerifyExchangingFragment;

public final class VerifyExchangingInjector {

    public static void injectUserPreferences(TradeVerifyExchangingFragment fragment, UserPreferences userPreferences) {
        fragment.appPreferences = userPreferences;
    }
}
