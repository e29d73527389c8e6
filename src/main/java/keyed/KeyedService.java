package keyed;

import core.ServiceKey;

/** A service bound to its key. */
public final class KeyedService {
  public final ServiceKey key;

  public KeyedService(ServiceKey key) {
    this.key = key;
  }
}
