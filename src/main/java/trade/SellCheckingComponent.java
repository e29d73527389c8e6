/*
 * Declares the single injection entry point for TradeSellCheckingFragment, through which its
 * dependencies arrive.
 */
package trade;

import com.cyvatro.rabex.ui.nav.trade.TradeSellCheckingFragment;

public interface SellCheckingComponent {

    void inject(TradeSellCheckingFragment fragment);
}
