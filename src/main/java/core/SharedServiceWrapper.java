package core;

/** Holds the shared service. */
public final class SharedServiceWrapper {
  public final SharedService service;

  public SharedServiceWrapper(SharedService service) {
    this.service = service;
  }
}
