/*
 * Injection entry point through which MarketsBaseFragment's component injects a
 * MarketsPageFragment.
 */
package app.market;

import com.cyvatro.rabex.ui.nav.market.market_page.MarketsPageFragment;

public interface MarketsPageInjector {
  void injectMarketsPage(MarketsPageFragment fragment);
}
