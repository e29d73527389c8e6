/*
 * Static helpers that write the fragment's analyticsHelper and appPreferences fields directly from
 * outside its class; each call overwrites whatever value the field held before.
 */
package app.deposit;

import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositInfoFragment;

import app.common.AnalyticsLogger;
import app.factory.UserPreferences;

public final class CryptoDepositInfoFragmentSetters {
  public static void setAnalyticsHelper(CryptoDepositInfoFragment fragment, AnalyticsLogger analyticsHelper) {
    fragment.analyticsHelper = analyticsHelper;
  }

  public static void setAppPreferences(CryptoDepositInfoFragment fragment, UserPreferences appPreferences) {
    fragment.appPreferences = appPreferences;
  }
}
