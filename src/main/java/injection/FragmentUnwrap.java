package injection;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Casts a Hilt base to the concrete class its component injects.
 */
public final class FragmentUnwrap {
  private FragmentUnwrap() {}

  public static <T> T unwrap(Object instance) {
    return UnsafeCasts.unsafeCast(instance);
  }

  public static <T> T cast(Object instance) {
    return UnsafeCasts.unsafeCast(instance);
  }
}
