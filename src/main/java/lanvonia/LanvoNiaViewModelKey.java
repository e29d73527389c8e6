package lanvonia;

import checks.ClassNameCodec;
import inject.AuthSupplier;

public final class LanvoNiaViewModelKey implements AuthSupplier {
  /**
   * The key of LanvoNiaViewModel in the component's view model map: its class name.
   */
  public static String provide() {
    return ClassNameCodec.encode("com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel");
  }
}
