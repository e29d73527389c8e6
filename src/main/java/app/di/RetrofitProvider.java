/*
 * Builds a Retrofit instance from the OkHttp client and Moshi parser via
 * NetworkModule.provideRetrofit, apart from provideApiRetrofit, through
 * ClassNameCodec.checkNotNull.
 */
package app.di;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class RetrofitProvider implements AuthSupplier {
  public static retrofit2.Retrofit provideRetrofit(okhttp3.OkHttpClient httpClient, com.squareup.moshi.Moshi jsonParser) {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideRetrofit(httpClient, jsonParser));
  }
}
