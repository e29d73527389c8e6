package app.user.fragments;

import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyEmailFragment;

/**
 * Implemented by the generated component; injects dependencies into one UserVerifyEmailFragment.
 */
public interface VerifyEmailInjector {
  void injectVerifyEmail(UserVerifyEmailFragment fragment);
}
