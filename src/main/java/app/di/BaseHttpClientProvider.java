package app.di;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class BaseHttpClientProvider implements AuthSupplier {
  /**
   * Takes no inputs, so it cannot reuse the interceptors given to provideHttpClient.
   */
  public static tr.z_2 provideBaseHttpClient() {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideBaseHttpClient());
  }
}
