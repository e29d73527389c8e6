/*
 * Stores the given UserPreferences in the SMS fragment's appPreferences field; a null fragment
 * throws.
 */
package app.user.fragments;

import app.factory.UserPreferences;
import com.cyvatro.rabex.ui.nav.profile.user.UserVerifySmsMfaFragment;

public final class VerifySmsMfaFactoryInjection {

  public static void setFactory(UserVerifySmsMfaFragment ctx, UserPreferences factory) {
    ctx.appPreferences = factory;
  }
}
