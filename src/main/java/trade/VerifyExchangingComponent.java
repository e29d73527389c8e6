/*
 * Injection entry point for TradeVerifyExchangingFragment; HiltTradeExchangingFragment casts its
 * component to this type.
 */
package trade;

import com.cyvatro.rabex.ui.nav.trade.TradeVerifyExchangingFragment;

public interface VerifyExchangingComponent {
    void inject(TradeVerifyExchangingFragment fragment);
}
