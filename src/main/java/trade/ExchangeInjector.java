/*
 * Stateless helper that assigns the supplied UserPreferences to a TradeBuyTomanFragment's
 * appPreferences field.
 */
package trade;

import app.factory.UserPreferences;

public final class ExchangeInjector {

    public static void injectAppPreferences(TradeBuyTomanFragment fragment, UserPreferences appPreferences) {
        fragment.appPreferences = appPreferences;
    }
}
