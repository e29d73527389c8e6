/*
 * Provides a static setter that assigns the given PriceColorResolver directly to
 * MarketDetailsFragment's tickerHelper field, with no null check or copy.
 */
package app.wallet.pager;

import com.cyvatro.rabex.ui.nav.market.market_detail.MarketDetailsFragment;

import app.orderbook2.PriceColorResolver;

public final class MarketDetailsMembersInjector
{

    public static void injectViewModelFactory(MarketDetailsFragment instance,
        PriceColorResolver tickerHelper)
    {
        instance.tickerHelper = tickerHelper;
    }

} //\\- CLS -//\\
