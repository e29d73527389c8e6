/*
 * Implemented by the component that ChangePasswordFragmentBase.inject casts to and calls.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.ChangePasswordFragment;

public interface ChangePasswordFragmentInjector {
    void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
