/*
 * Returns a fixed, fully qualified view-model class name as a string.
 */
package app.kyc.ui;

public final class ProfileKycViewModelName {
  public static String getName() {
    return "com.cyvatro.rabex.ui.nav.profile.kyc.ProfileKycViewModel";
  }
}
