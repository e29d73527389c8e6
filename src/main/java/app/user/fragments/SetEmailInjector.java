package app.user.fragments;

import com.cyvatro.rabex.ui.nav.profile.user.UserSetEmailFragment;

/**
 * Implemented by the generated component; injects dependencies into one UserSetEmailFragment.
 */
public interface SetEmailInjector {
  void injectSetEmail(UserSetEmailFragment fragment);
}
