/*
 * Stateless helper that sets a TradeSellTomanFragment's appPreferences field to the
 * UserPreferences passed in.
 */
package trade;

import app.factory.UserPreferences;

public final class SellingFragmentInjector {

    public static void injectAppPreferences(TradeSellTomanFragment fragment, UserPreferences appPreferences) {
        fragment.appPreferences = appPreferences;
    }
}
