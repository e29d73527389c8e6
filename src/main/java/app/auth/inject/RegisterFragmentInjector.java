/*
 * Implemented by the component that RegisterFragmentBase.inject casts to and calls.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.RegisterFragment;

public interface RegisterFragmentInjector {
    void injectRegisterFragment(RegisterFragment registerFragment);
}
