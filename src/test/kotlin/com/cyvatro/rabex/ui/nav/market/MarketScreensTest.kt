/*
 * Exercises the market tab and the P2P tab's market sheet of MainActivity against prices, orders
 * and trades set on app.server. Screens are read as text: texts collects the text of each shown
 * TextView under a view, row finds a list row by one of those texts, and listed reads every row of
 * the resumed market list. The checks wait with app.until because data come over requests and
 * streams. Some tests recreate the activity and check that a list tab or an open sheet comes back.
 */
package com.cyvatro.rabex.ui.nav.market

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentP2pTradeBinding
import app.databinding.MarketDetailsBinding
import app.databinding.MarketsBinding
import app.databinding.PagerFormBinding
import app.elledex.MarketListFragment
import app.market.CombineMarketListFragment
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.main.MainActivity
import com.cyvatro.rabex.ui.nav.market.market_detail.MarketDetailsFragment
import com.cyvatro.rabex.ui.nav.market.market_detail.chart.ChartWebViewFragment
import com.cyvatro.rabex.ui.nav.market.market_detail.order_book.MarketOrderBookFragment
import com.cyvatro.rabex.ui.nav.market.market_detail.orders_history.MarketOrdersHistoriesFragment
import com.cyvatro.rabex.ui.nav.market.market_page.MarketsPageFragment
import com.cyvatro.rabex.ui.nav.p2p.market_dialog.MarketListBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The market tab of the main screen against the stand-in: the list, its tabs, search, tickers and bookmarks, and a market's details. */
@RunWith(RobolectricTestRunner::class)
class MarketScreensTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Depth-first in child order, so the bookmark check can compare an exact sequence. A hidden
     * view and everything under it give nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row of a list that shows the text, scrolled into view. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.adapter!!.itemCount).asSequence().map { app.row(list, it) }.first { text in texts(it) }

    /** What the market list shows, each row read scrolled into view. */
    private fun listed(page: MarketsPageFragment) = marketList(page).findViewById<RecyclerView>(R.id.p2p_market_list)!!
        .let { list -> (0 until list.adapter!!.itemCount).flatMap { texts(app.row(list, it)) } }

    private fun marketList(page: MarketsPageFragment) =
        page.childFragmentManager.fragments.filterIsInstance<CombineMarketListFragment>().first { it.isResumed }.requireView()

    /** The P2P tab's market sheet, open on one of its tabs: 0 the bookmarked markets, 1 all. */
    private fun marketSheet(main: MainActivity, tab: Int): RecyclerView {
        val trade = app.shown(main)
        // Tapping the P2P tab's empty state opens the market sheet.
        app.tap(DataBindingUtil.getBinding<FragmentP2pTradeBinding>(trade.requireView())!!.emptyState.root)
        app.until("the market sheet") { trade.childFragmentManager.fragments.any { it is MarketListBottomSheetFragment && it.view != null } }
        val sheet = trade.childFragmentManager.fragments.first { it is MarketListBottomSheetFragment }
        DataBindingUtil.getBinding<PagerFormBinding>(sheet.requireView())!!.headerInclude.tabLayout.getTabAt(tab)!!.select()
        app.until("the sheet's tab") { sheet.childFragmentManager.fragments.any { it is MarketListFragment && it.isResumed } }
        // The sheet's list for the chosen tab is the resumed MarketListFragment.
        return sheet.childFragmentManager.fragments.first { it is MarketListFragment && it.isResumed }
            .requireView().findViewById(R.id.recycler_p2p_market_list)!!
    }

    @Test
    fun marketListTabsSearchTickersAndAKeptBookmark() {
        app.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.openTab(R.id.market_nav, activity.get())
        val page = app.shown(main) as MarketsPageFragment
        val b = MarketsBinding.bind(page.requireView())
        // Waits for one tether price and one toman price, so both kinds have loaded before the
        // tabs are used.
        app.until("the markets") { listed(page).containsAll(listOf("61,500", "5,950,000,000")) }
        app.leaveAndReturn(activity, "!all@ticker@rabex")

        // The tether tab keeps the tether markets; a search keeps bitcoin's.
        b.tabLayout.tabLayout.getTabAt(2)!!.select()
        app.until("the tether markets") { listed(page).let { "96,750" in it && "5,950,000,000" !in it } }
        b.searchEdit.setText("BTC")
        // Searching BTC inside the tether tab keeps 96,750 and drops 61,500.
        app.until("the search") { listed(page).let { "96,750" in it && "61,500" !in it } }
        // A trade at the stand-in comes through the ticker stream (sent again until the list, which reads
        // the stream once its subscription is answered, shows it).
        app.until("the new price") { app.server.trade("BTCUSDT", "97000", "0.5"); "97,000" in listed(page) }

        // A star in the P2P tab's market sheet is kept: the bookmarked tab lists the market, also on a new main screen.
        app.openTab(R.id.p2p_trade_nav, main)
        var list = marketSheet(main, 1)
        app.until("the sheet's markets") { "/TMN" in texts(list) && "BTC" in texts(list) }
        // Stars the BTC/TMN row, the one priced at 5,950,000,000.
        row(list, "5,950,000,000").findViewById<View>(R.id.img_star)!!.performClick()
        // openTab without an activity gives a new main screen, so the bookmark must have been
        // stored, not just held in the old screen.
        val again = app.openTab(R.id.p2p_trade_nav)
        list = marketSheet(again, 0)
        // Exactly one row: BTC/TMN with its 0 % change and price, in the order texts reads them.
        app.until("the bookmark") { texts(list) == listOf("0 %", "BTC", "/TMN", "5,950,000,000") }
        // createdFromResId shows that the star was drawn from the filled-star drawable.
        assertEquals(R.drawable.ic_star_fill, shadowOf(row(list, "BTC").findViewById<ImageView>(R.id.img_star)!!.drawable).createdFromResId)
    }

    @Test
    fun marketDetailsShowPriceChartBookAndTrades() {
        app.signIn()
        app.server.addUser("09120000002", "Other#123")
        app.server.credit("09120000002", "TMN", "100000000")
        app.server.credit("09120000002", "BTC", "1")
        // The two orders sit on either side of the trade price of 5,960,000,000, so the order book
        // has one row on each side.
        app.server.order("09120000002", "BTCTMN", 1, "0.01", "5900000000")
        app.server.order("09120000002", "BTCTMN", 2, "0.02", "6000000000")
        app.server.trade("BTCTMN", "5960000000", "0.003")
        val main = app.openTab(R.id.market_nav)
        val page = app.shown(main) as MarketsPageFragment
        // The trade's price replaces the 5,950,000,000 otherwise listed for BTC/TMN.
        app.until("the markets") { "5,960,000,000" in listed(page) }
        app.tap(row(marketList(page).findViewById(R.id.p2p_market_list)!!, "5,960,000,000"))
        app.until("the details") { app.shown(main).let { it is MarketDetailsFragment && it.isResumed } }

        val details = app.shown(main) as MarketDetailsFragment
        val b = DataBindingUtil.getBinding<MarketDetailsBinding>(details.requireView())!!
        app.until("the price") { b.marketHeader.ticker.text == "5,960,000,000" }
        val chart = details.childFragmentManager.fragments.filterIsInstance<ChartWebViewFragment>().first()
        // The chart loads a URL made of the rabex.server property, the Farsi chart path and the
        // market symbol.
        assertEquals(System.getProperty("rabex.server") + "fa/trade/chart/main/BTCTMN", shadowOf(chart.superSafeWebView).lastLoadedUrl)

        val trades = details.childFragmentManager.fragments.first { it is MarketOrdersHistoriesFragment }
        app.until("the trade") { texts(trades.requireView()).containsAll(listOf("5,960,000,000", "0.003")) }
        // Tab index 1 shows the order book.
        b.waitingLayout.tabLayout.getTabAt(1)!!.select()
        app.until("the order book") { details.childFragmentManager.fragments.any { it is MarketOrderBookFragment && it.isResumed } }
        val book = details.childFragmentManager.fragments.first { it is MarketOrderBookFragment }
        app.until("the asks and bids") { texts(book.requireView()).containsAll(listOf("0.02", "6,000,000,000", "0.01", "5,900,000,000")) }
        // Besides both orders, the book must not show the fetch-error text.
        assertFalse(texts(book.requireView()).contains(main.getString(R.string.error_fetch_data)))
    }

    @Test
    fun theMarketSheetOutlivesARotation() {
        app.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sheet is opened on its "all" tab before the activity is recreated.
        marketSheet(app.openTab(R.id.p2p_trade_nav, activity.get()), 1)
        activity.recreate()
        val trade = app.shown(app.openTab(R.id.p2p_trade_nav, activity.get()))
        app.until("the sheet's markets again") {
            // A restored sheet must come back with its view and show the BTC/TMN price again.
            trade.childFragmentManager.fragments.filterIsInstance<MarketListBottomSheetFragment>()
                .any { it.view != null && "5,950,000,000" in texts(it.requireView()) }
        }
    }

    @Test
    fun theTetherTabKeepsItsFilterAcrossARotation() {
        app.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = app.shown(app.openTab(R.id.market_nav, activity.get())) as MarketsPageFragment
        app.until("the markets") { listed(page).containsAll(listOf("61,500", "5,950,000,000")) }
        MarketsBinding.bind(page.requireView()).tabLayout.tabLayout.getTabAt(2)!!.select()
        app.until("the tether markets") { listed(page).let { "96,750" in it && "5,950,000,000" !in it } }
        activity.recreate()
        val again = app.shown(app.openTab(R.id.market_nav, activity.get())) as MarketsPageFragment
        // After the recreate, the tether tab is still the one shown: both tether prices are listed
        // and the toman price is not.
        app.until("the tether markets again") { listed(again).let { "96,750" in it && "61,500" in it } }
        assertFalse("5,950,000,000" in listed(again))
    }
}
