/*
 * Injection entry point for TradeVerifyBuyingFragment; HiltTradeBuyingFragment casts its component
 * to this type inside inject().
 */
package trade;

import com.cyvatro.rabex.ui.nav.trade.TradeVerifyBuyingFragment;

public interface BuyingComponent {

    void inject(TradeVerifyBuyingFragment fragment);
}
