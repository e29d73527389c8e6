/*
 * Declares the call that injects dependencies into a GaDownloadFragment.
 */
package profile.security.nav;

import com.cyvatro.rabex.ui.nav.profile.security.GaDownloadFragment;

public interface GaDownloadFragmentInjector {
  void inject(GaDownloadFragment GaDownloadFragment);
}
