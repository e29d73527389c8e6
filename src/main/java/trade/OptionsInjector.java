/*
 * Stateless helper that stores the supplied UserPreferences in an ExchangeTradeFragment's
 * appPreferences field.
 */
package trade;

import app.factory.UserPreferences;

public final class OptionsInjector {

    public static void injectAppPreferences(ExchangeTradeFragment fragment, UserPreferences appPreferences) {
        fragment.appPreferences = appPreferences;
    }
}
