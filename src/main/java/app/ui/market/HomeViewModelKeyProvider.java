/*
 * Supplies the HomeViewModel key, which must not be null.
 */
package app.ui.market;

public final class HomeViewModelKeyProvider {
  public static String getViewModelKey() {
    // Returns the fully qualified HomeViewModel class name, and throws if the name is ever null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeViewModelName.homeViewModelClassName());
  }
}
