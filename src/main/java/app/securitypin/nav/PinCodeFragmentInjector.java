/*
 * Component contract used by HiltPinCodeFragment.inject to fill a SecurityPinCodeFragment.
 */
package app.securitypin.nav;

import com.cyvatro.rabex.ui.nav.profile.pincode.SecurityPinCodeFragment;

public interface PinCodeFragmentInjector  {
  void injectPinCodeFragment(SecurityPinCodeFragment pinCodeFragment);
}
