package orderpage;

import checks.ClassNameCodec;
import inject.AuthSupplier;

public final class OrdersViewModelKey implements AuthSupplier {
  /**
   * The key of OrdersViewModel in the component's view model map: its class name.
   */
  public static String provide() {
    return ClassNameCodec.encode("com.cyvatro.rabex.ui.nav.p2p.order_page.OrdersViewModel");
  }
}
