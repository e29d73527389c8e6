package service;

import core.ServiceKey;

/** Holds the key of a service. */
public final class ServiceWrapper {
  public final ServiceKey key;

  public ServiceWrapper(ServiceKey key) {
    this.key = key;
  }
}
