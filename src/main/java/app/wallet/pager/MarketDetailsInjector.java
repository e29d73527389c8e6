/*
 * Declares the single method a component implements to inject a MarketDetailsFragment's members.
 */
package app.wallet.pager;

import com.cyvatro.rabex.ui.nav.market.market_detail.MarketDetailsFragment;

public interface MarketDetailsInjector
{
    void injectMarketDetails(MarketDetailsFragment fragment);

} //\\- CLS -//\\
