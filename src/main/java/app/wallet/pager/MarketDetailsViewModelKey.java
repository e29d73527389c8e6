/*
 * Supplies the fully qualified class name of the market details ViewModel as a constant string.
 */
package app.wallet.pager;

public final class MarketDetailsViewModelKey
{

    static public String getViewModelClassName() {
        return "com.cyvatro.rabex.ui.nav.market.market_detail.MarketDetailsViewModel";
    }
}
