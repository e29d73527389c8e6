/*
 * Injection entry point for TradeTabContainerFragment; HiltTradeTabFragment casts its component to
 * this type.
 */
package trade;

import com.cyvatro.rabex.ui.nav.trade.TradeTabContainerFragment;

public interface TabContainerComponent {

    void inject(TradeTabContainerFragment fragment);
}
