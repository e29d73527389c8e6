package orderbook;

import checks.ClassNameCodec;
import inject.AuthSupplier;

public final class DoubleOrderBookViewModelKey implements AuthSupplier {
  /**
   * The key of DoubleOrderBookViewModel in the component's view model map: its class name.
   */
  public static String provide() {
    return ClassNameCodec.encode("com.cyvatro.rabex.ui.nav.market.market_detail.order_book.DoubleOrderBookViewModel");
  }
}
