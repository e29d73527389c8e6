package checks;

/**
 * Helpers of the generated providers and view model key providers.
 */
public final class ClassNameCodec {
  private ClassNameCodec() {}

  /** Returns the value a provides-method gave, failing when it gave null. */
  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return value;
  }

  /** The key of a view model: its class name, as HiltViewModelFactory compares it. */
  public static String encode(String className) {
    return className;
  }
}
