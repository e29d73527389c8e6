package app.ui.market;

public final class HomeViewModelKeyProvider implements ao.a_2 {
  public static String getViewModelKey() {
    // The key depends only on the class-name string above.
    return ul.b_2.c(HomeViewModelName.homeViewModelClassName());
  }
}
