/*
 * Assembles the main OkHttpClient by passing the auth, logging and access-error interceptors plus
 * the Context to NetworkModule.provideHttpClient, each forwarded unchanged and in the same order;
 * the result goes through ClassNameCodec.checkNotNull.
 */
package app.di;

import android.content.Context;

import inject.AuthSupplier;
import app.network.AuthInterceptor;
import app.network.UserAccessErrorInterceptor;
import checks.ClassNameCodec;

public final class HttpClientProvider implements AuthSupplier {
  public static okhttp3.OkHttpClient provideHttpClient(AuthInterceptor authInterceptor,
      okhttp3.logging.HttpLoggingInterceptor loggingInterceptor, UserAccessErrorInterceptor accessErrorInterceptor, Context context) {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideHttpClient(authInterceptor, loggingInterceptor, accessErrorInterceptor, context));
  }
}
