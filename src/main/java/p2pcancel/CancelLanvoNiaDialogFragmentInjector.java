/*
 * Sets a LanvoNiaFormSheet's appPreferences field to the given UserPreferences, null included.
 */
package p2pcancel;

import lanvonia.LanvoNiaFormSheet;
import app.factory.UserPreferences;

public final class CancelLanvoNiaDialogFragmentInjector {
  public static void injectAppPreferences(LanvoNiaFormSheet fragment, UserPreferences value) {
    fragment.appPreferences = value;
  }
}
