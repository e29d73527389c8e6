/*
 * Component hook that BaseHiltFragmentA calls to inject a P2pLimitFormFragment.
 */
package app.ui.fragments;

import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pLimitFormFragment;

public interface LimitFormInjectionPoint { void injectFragment(P2pLimitFormFragment fragment); }
