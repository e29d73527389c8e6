/*
 * Sets a LanvoNiaConfirmSheet's appPreferences field to the given UserPreferences, overwriting any
 * earlier value.
 */
package p2pcancel;

import lanvonia.LanvoNiaConfirmSheet;
import app.factory.UserPreferences;

public final class CancelLanvoNiaFragmentInjector {
  public static void injectAppPreferences(LanvoNiaConfirmSheet fragment, UserPreferences value) {
    fragment.appPreferences = value;
  }
}
