/*
 * Static setters that each write one dependency straight into a PinCodeFragment field, with no
 * null check. Each touches a different field, so they can be called in any order.
 */
package app.keypad;

import app.factory.UserPreferences;
import app.auth.RetryCounter;

import com.cyvatro.rabex.ui.home.pincode.PinCodeFragment;
import com.cyvatro.rabex.ui.nav.trade.ExchangeLifecycle;

public final class PinCodeFragmentInjector {

    public static void injectUserPreferences(PinCodeFragment fragment, UserPreferences userPreferences) {
        fragment.appPreferences = userPreferences;
    }

    public static void injectExchangeLifecycle(PinCodeFragment fragment, ExchangeLifecycle exchangeLifecycle) {
        fragment.exchangeLifecycle = exchangeLifecycle;
    }

    public static void injectRetryCounter(PinCodeFragment fragment, RetryCounter retryCounter) {
        // The RetryCounter is stored in the field named userInfoController.
        fragment.userInfoController = retryCounter;
    }
}
