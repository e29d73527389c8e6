package app.user.fragments;

import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyGaMfaFragment;

/**
 * Implemented by the generated component; injects dependencies into one UserVerifyGaMfaFragment.
 */
public interface VerifyGaMfaInjector {
  void injectVerifyGaMfa(UserVerifyGaMfaFragment fragment);
}
