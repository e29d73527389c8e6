/*
 * Implemented by the component that VerifyPhoneNumberOtpFragmentBase.inject casts to and then
 * calls.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.VerifyPhoneNumberOtpFragment;

public interface VerifyPhoneNumberOtpFragmentInjector {
    void injectVerifyPhoneNumberOtpFragment(VerifyPhoneNumberOtpFragment verifyPhoneNumberOtpFragment);
}
