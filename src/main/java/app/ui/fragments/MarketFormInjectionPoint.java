/*
 * Component hook that BaseHiltFragmentB calls to inject a P2pMarketFormFragment.
 */
package app.ui.fragments;

import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pMarketFormFragment;

public interface MarketFormInjectionPoint { void injectFragment(P2pMarketFormFragment fragment); }
