/*
 * Builds a separate OkHttpClient from only the logging and user-agent interceptors via
 * NetworkModule.provideResetTokenClient, with no auth interceptor among its inputs, returned
 * through ClassNameCodec.checkNotNull.
 */
package app.di;

import inject.AuthSupplier;
import app.network.UserAgentInterceptor;
import checks.ClassNameCodec;

public final class ResetTokenClientProvider implements AuthSupplier {
  public static okhttp3.OkHttpClient provideResetTokenClient(okhttp3.logging.HttpLoggingInterceptor loggingInterceptor,
      UserAgentInterceptor userAgentInterceptor) {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideResetTokenClient(loggingInterceptor, userAgentInterceptor));
  }
}
