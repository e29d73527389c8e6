package app.securitypin.nav;

import com.cyvatro.rabex.ui.nav.profile.pincode.SecurityPinCodeFragment;

import app.auth.RetryCounter;
import app.factory.UserPreferences;

/**
 * Static setters that write dependencies straight into a SecurityPinCodeFragment's fields. They
 * suit the non-private fields appPreferences and userInfoController.
 */
public final class PinCodeFragmentFieldInjector {
  public static void injectPinCodeManager(SecurityPinCodeFragment instance,
      UserPreferences pinCodeManager) {
    instance.appPreferences=pinCodeManager;
  }

  public static void injectPinCodeLock(SecurityPinCodeFragment instance,
      RetryCounter pinCodeLock) {
    // The RetryCounter is stored in the userInfoController field.
    instance.userInfoController=pinCodeLock;
  }
}
