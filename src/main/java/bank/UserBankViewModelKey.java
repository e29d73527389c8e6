package bank;

import checks.ClassNameCodec;
import inject.AuthSupplier;

public final class UserBankViewModelKey implements AuthSupplier {
  /**
   * The key of UserBankViewModel in the component's view model map: its class name.
   */
  public static String provide() {
    return ClassNameCodec.encode("com.cyvatro.rabex.ui.nav.profile.bank.UserBankViewModel");
  }
}
