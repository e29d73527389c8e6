package app.ui.market;

/**
 * Identifies a {@link androidx.lifecycle.ViewModel} with the fully qualified name.
 */
public final class HomeViewModelName {
  /**
   * Returns the fully qualified name of {@link com.cyvatro.rabex.ui.home.HomeViewModel}.
   */
  public static String homeViewModelClassName() {
    // This must equal HomeViewModel's fully qualified name if the class moves.
    return "com.cyvatro.rabex.ui.home.HomeViewModel";
  }
}
