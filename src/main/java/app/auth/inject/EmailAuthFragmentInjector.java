/*
 * Implemented by the component that EmailAuthFragmentBase.inject casts to and calls.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.EmailAuthFragment;

public interface EmailAuthFragmentInjector {
    void injectEmailAuthFragment(EmailAuthFragment emailAuthFragment);
}
