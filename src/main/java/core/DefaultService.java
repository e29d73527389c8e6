package core;

/** The service built when no other is given. */
public final class DefaultService {
}
