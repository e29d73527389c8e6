/*
 * Supplies a string key made by passing ProfileSecurityViewModelName's class name to
 * ClassNameCodec.encode.
 */
package profile.security.nav;

import inject.AuthSupplier;

import checks.ClassNameCodec;

public final class ProfileSecurityViewModelKey implements AuthSupplier {
  public static String provide() {
    return ClassNameCodec.encode(ProfileSecurityViewModelName.viewModelName());
  }
}
