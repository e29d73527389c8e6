/*
 * Static setter that stores UserPreferences into the appPreferences field of a
 * P2pMarketFormFragment.
 */
package app.ui.fragments;

import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pMarketFormFragment;

import app.factory.UserPreferences;

public final class P2pMarketFormInjector {

    public static void setPresenter(P2pMarketFormFragment fragment, UserPreferences userPreferences) {
        fragment.appPreferences = userPreferences;
    }
}
