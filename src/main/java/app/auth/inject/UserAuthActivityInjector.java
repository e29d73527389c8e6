/*
 * Implemented by the component that UserAuthActivityBase.injectActivity casts to and calls.
 */
package app.auth.inject;

import com.cyvatro.rabex.ui.login.UserAuthActivity;

public interface UserAuthActivityInjector {
    void injectUserAuthActivity(UserAuthActivity userAuthActivity);
}
