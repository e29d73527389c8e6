/*
 * Implemented by the generated component; injects dependencies into one UserCommunicationFragment.
 */
package app.user.fragments;

import com.cyvatro.rabex.ui.nav.profile.user.UserCommunicationFragment;

public interface CommunicationInjector {
  void injectCommunication(UserCommunicationFragment fragment);
}
