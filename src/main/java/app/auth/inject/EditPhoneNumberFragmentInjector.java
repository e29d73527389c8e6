/*
 * Implemented by the component that EditPhoneNumberFragmentBase.inject casts to and calls.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.EditPhoneNumberFragment;

public interface EditPhoneNumberFragmentInjector {
    void injectEditPhoneNumberFragment(EditPhoneNumberFragment editPhoneNumberFragment);
}
