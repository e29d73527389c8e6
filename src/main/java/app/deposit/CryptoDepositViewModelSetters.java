/*
 * Single static helper that writes appPreferences onto a CryptoDepositViewModel, replacing any
 * value already held.
 */
package app.deposit;

import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositViewModel;

import app.factory.UserPreferences;

public final class CryptoDepositViewModelSetters {
  public static void setListener(CryptoDepositViewModel model,
      UserPreferences appPreferences) {
    model.appPreferences = appPreferences;
  }
}
