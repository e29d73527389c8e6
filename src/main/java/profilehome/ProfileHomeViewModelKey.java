package profilehome;

import checks.ClassNameCodec;
import inject.AuthSupplier;

public final class ProfileHomeViewModelKey implements AuthSupplier {
  /**
   * The key of ProfileHomeViewModel in the component's view model map: its class name.
   */
  public static String provide() {
    return ClassNameCodec.encode("com.cyvatro.rabex.ui.nav.profile.ProfileHomeViewModel");
  }
}
