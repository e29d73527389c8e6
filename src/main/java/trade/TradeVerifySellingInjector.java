/*
 * Stateless helper that writes the supplied UserPreferences into a TradeVerifySellingFragment's
 * appPreferences field; the argument is stored unchecked.
 */
package trade;

import app.factory.UserPreferences;

import com.cyvatro.rabex.ui.nav.trade.TradeVerifySellingFragment;

public final class TradeVerifySellingInjector {

    public static void injectSellingDependency(TradeVerifySellingFragment fragment, UserPreferences userPreferences) {
        fragment.appPreferences = userPreferences;
    }
}
