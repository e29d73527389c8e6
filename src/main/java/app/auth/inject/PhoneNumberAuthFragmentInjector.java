/*
 * Implemented by the component that PhoneNumberAuthFragmentBase.inject casts to and calls.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.PhoneNumberAuthFragment;

public interface PhoneNumberAuthFragmentInjector {
    void injectPhoneNumberAuthFragment(PhoneNumberAuthFragment phoneNumberAuthFragment);
}
