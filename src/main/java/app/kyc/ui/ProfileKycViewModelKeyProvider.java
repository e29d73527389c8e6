package app.kyc.ui;

import checks.ClassNameCodec;
import providers.ValueProvider;

public final class ProfileKycViewModelKeyProvider implements ValueProvider {
  public static String getKey() {
    // The key is the encoded class name, so renaming the view model class changes it.
    return ClassNameCodec.encode(ProfileKycViewModelName.getName());
  }
}
