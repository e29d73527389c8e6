package app.di;

import inject.AuthSupplier;
import checks.ClassNameCodec;

public final class ApiRetrofitProvider implements AuthSupplier {
  /**
   * httpClient and jsonParser are passed unchanged to NetworkModule.provideApiRetrofit.
   */
  public static ts.u_2 provideApiRetrofit(tr.z_2 httpClient, qk.t_2 jsonParser) {
    return ClassNameCodec.checkNotNull(NetworkModule.INSTANCE.provideApiRetrofit(httpClient, jsonParser));
  }
}
