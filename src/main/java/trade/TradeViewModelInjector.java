/*
 * Stateless helper that hands a UserPreferences to a TradeViewModel through setUserPreferences.
 */
package trade;

import app.factory.UserPreferences;

import com.cyvatro.rabex.ui.nav.trade.TradeViewModel;

public final class TradeViewModelInjector {

    /**
     * Uses the view model's setter rather than a direct field write, unlike the fragment helpers
     * in this package.
     */
    public static void injectOption(TradeViewModel model, UserPreferences userPreferences) {
        model.setUserPreferences(userPreferences);
    }
}
