/*
 * Injection entry point through which BaseHiltFragment's component injects a
 * CombineMarketListFragment.
 */
package app.market;

public interface MarketPageInjector {
  void inject(CombineMarketListFragment fragment);
}
