/*
 * Returns the view-model class name from ProfileKycViewModelName after passing it through
 * ClassNameCodec.encode.
 */
package app.kyc.ui;

import checks.ClassNameCodec;
import inject.AuthSupplier;

public final class ProfileKycViewModelKeyProvider implements AuthSupplier {
  public static String getKey() {
    return ClassNameCodec.encode(ProfileKycViewModelName.getName());
  }
}
