/*
 * Implemented by the component that GoogleAuthFragmentBase.inject casts to and calls.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.GoogleAuthFragment;

public interface GoogleAuthFragmentInjector {
    void injectGoogleAuthFragment(GoogleAuthFragment googleAuthFragment);
}
