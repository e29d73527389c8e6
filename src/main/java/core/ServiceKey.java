package core;

/** The key a keyed service and a service wrapper are built around. */
public final class ServiceKey {
}
