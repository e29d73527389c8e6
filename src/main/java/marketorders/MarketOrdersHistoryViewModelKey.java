package marketorders;

import checks.ClassNameCodec;
import inject.AuthSupplier;

public final class MarketOrdersHistoryViewModelKey implements AuthSupplier {
  /**
   * The key of MarketOrdersHistoryViewModel in the component's view model map: its class name.
   */
  public static String provide() {
    return ClassNameCodec.encode("com.cyvatro.rabex.ui.nav.market.market_detail.orders_history.MarketOrdersHistoryViewModel");
  }
}
