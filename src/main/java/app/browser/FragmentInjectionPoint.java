package app.browser;

import com.cyvatro.rabex.ui.nav.market.market_detail.chart.ChartWebViewFragment;

/**
 * The fragment component implements this; base.BaseFragment calls injectChartWebViewFragment on it for ChartWebViewFragment.
 */
public interface FragmentInjectionPoint {
    void injectChartWebViewFragment(ChartWebViewFragment fragment);
}
