/*
 * Declares the single injection entry point for TradeExchangeCheckingFragment, through which its
 * dependencies are supplied.
 */
package trade;

import com.cyvatro.rabex.ui.nav.trade.TradeExchangeCheckingFragment;

public interface ExchangeCheckingComponent {

    void inject(TradeExchangeCheckingFragment fragment);
}
