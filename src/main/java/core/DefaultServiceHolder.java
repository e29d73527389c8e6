package core;

import javax.inject.Provider;

/** Holds the provider of the default service. */
public final class DefaultServiceHolder {
  public final Provider<DefaultService> provider;

  public DefaultServiceHolder(Provider<DefaultService> provider) {
    this.provider = provider;
  }
}
