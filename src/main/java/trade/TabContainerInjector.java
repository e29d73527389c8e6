/*
 * Stateless helper that assigns the supplied ToastHelper to a TradeTabContainerFragment's toast
 * field, with no checks.
 */
package trade;

import app.common.ToastHelper;

import com.cyvatro.rabex.ui.nav.trade.TradeTabContainerFragment;

public final class TabContainerInjector {

    public static void injectToast(TradeTabContainerFragment fragment, ToastHelper toast) {
        fragment.toast = toast;
    }
}
