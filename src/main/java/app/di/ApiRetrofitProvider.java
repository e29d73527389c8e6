/*
 * Builds the API Retrofit instance from an OkHttp client and a Moshi parser via
 * NetworkModule.provideApiRetrofit, returned through ClassNameCodec.checkNotNull.
 */
package app.di;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class ApiRetrofitProvider implements AuthSupplier {
  public static retrofit2.Retrofit provideApiRetrofit(okhttp3.OkHttpClient httpClient, com.squareup.moshi.Moshi jsonParser) {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideApiRetrofit(httpClient, jsonParser));
  }
}
