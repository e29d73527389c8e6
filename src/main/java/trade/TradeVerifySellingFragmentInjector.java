/*
 * Declares an inject method that takes a TradeVerifySellingFragment to fill in.
 */
package trade;

import com.cyvatro.rabex.ui.nav.trade.TradeVerifySellingFragment;

public interface TradeVerifySellingFragmentInjector {
   void inject(TradeVerifySellingFragment fragment);
}
