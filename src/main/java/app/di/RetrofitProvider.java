package app.di;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class RetrofitProvider implements AuthSupplier {
  /**
   * Takes the same inputs as provideApiRetrofit but routes them to NetworkModule.provideRetrofit
   * instead.
   */
  public static ts.u_2 provideRetrofit(tr.z_2 httpClient, qk.t_2 jsonParser) {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideRetrofit(httpClient, jsonParser));
  }
}
