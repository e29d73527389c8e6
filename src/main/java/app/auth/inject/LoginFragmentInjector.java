/*
 * Implemented by the component that LoginFragmentBase.inject casts to and calls.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.LoginFragment;

public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}
