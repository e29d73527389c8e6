package app.user.fragments;

import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyEmailMfaFragment;

/**
 * Implemented by the generated component; injects dependencies into one
 * UserVerifyEmailMfaFragment.
 */
public interface VerifyEmailMfaInjector {
  void injectVerifyEmailMfa(UserVerifyEmailMfaFragment fragment);
}
