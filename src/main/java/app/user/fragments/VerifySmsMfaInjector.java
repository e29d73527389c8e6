package app.user.fragments;

import com.cyvatro.rabex.ui.nav.profile.user.UserVerifySmsMfaFragment;

/**
 * Implemented by the generated component; injects dependencies into one UserVerifySmsMfaFragment.
 */
public interface VerifySmsMfaInjector {
  void injectVerifySmsMfa(UserVerifySmsMfaFragment fragment);
}
