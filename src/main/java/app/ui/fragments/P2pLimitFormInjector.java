/*
 * Static setters that write dependencies straight into P2pLimitFormFragment fields: setPresenter
 * stores UserPreferences in appPreferences, and setViewModel stores a ToastHelper in toast.
 */
package app.ui.fragments;

import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pLimitFormFragment;

import app.common.ToastHelper;
import app.factory.UserPreferences;

public final class P2pLimitFormInjector {

    public static void setPresenter(P2pLimitFormFragment fragment, UserPreferences userPreferences) {
        fragment.appPreferences = userPreferences;
    }

    public static void setViewModel(P2pLimitFormFragment fragment, ToastHelper toastHelper) {
        fragment.toast = toastHelper;
    }
}
