/*
 * Stores the given UserPreferences in the fragment's appPreferences field; a null fragment makes
 * the assignment throw.
 */
package app.user.fragments;

import app.factory.UserPreferences;
import com.cyvatro.rabex.ui.nav.profile.user.UserVerifyEmailMfaFragment;

public final class VerifyEmailMfaFactoryInjection {

  public static void setFactory(UserVerifyEmailMfaFragment ctx, UserPreferences factory) {
    ctx.appPreferences = factory;
  }
}
