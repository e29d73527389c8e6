/*
 * Supplies the HttpLoggingInterceptor from NetworkModule.provideLoggingInterceptor, taking no
 * inputs, through ClassNameCodec.checkNotNull.
 */
package app.di;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class LoggingInterceptorProvider implements AuthSupplier {
  public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor() {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideLoggingInterceptor());
  }
}
