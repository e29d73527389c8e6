/*
 * Declares the single injection entry point for TradeBuyCheckingFragment, which an implementation
 * uses to fill that fragment's dependencies.
 */
package trade;

import com.cyvatro.rabex.ui.nav.trade.TradeBuyCheckingFragment;

public interface BuyCheckingComponent {

    void inject(TradeBuyCheckingFragment fragment);
}
