/*
 * Returns a fixed, fully qualified view model class name as a string.
 */
package profile.security.nav;

public final class ProfileSecurityViewModelName {
  public static String viewModelName() {
    return "com.cyvatro.rabex.ui.nav.profile.security.ProfileSecurityViewModel";
  }
}
