/*
 * Supplies the base OkHttpClient from NetworkModule.provideBaseHttpClient, taking no inputs,
 * through ClassNameCodec.checkNotNull.
 */
package app.di;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class BaseHttpClientProvider implements AuthSupplier {
  public static okhttp3.OkHttpClient provideBaseHttpClient() {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideBaseHttpClient());
  }
}
