/*
 * Drives the P2P trade tab of MainActivity under Robolectric and checks what the screens show
 * against what app.server records. Each test seeds the server with a sign-in, credited toman or
 * existing orders, then opens the tab and waits with app.until for the asynchronous loads. It then
 * taps views and reads their data bindings. texts, shown and limitForm are the shared readers:
 * texts gathers visible strings, shown waits for a child fragment of a given type, and limitForm
 * waits until the limit form holds its price and balances, so typing starts from a loaded form.
 * app.stop runs after every test.
 */
package com.cyvatro.rabex.ui.nav.p2p

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BottomSheetFilterBinding
import app.databinding.BottomSheetP2pLimitOrderBinding
import app.databinding.BottomSheetSelectP2pTypeBinding
import app.databinding.FragmentP2pTradeBinding
import app.databinding.LanvoNiaConfirmBinding
import app.databinding.OpenOrdersFilterBottomSheetBinding
import app.databinding.P2pLimitFormBinding
import app.databinding.P2pMarketFormBinding
import app.orderfilter.FilterHistoryOrdersBottomSheet
import app.orderfilter.FilterOpenOrdersBottomSheet
import app.orders.OpenOrderFragment
import com.cyvatro.rabex.AppRun
import com.google.android.material.tabs.TabLayout
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.main.MainActivity
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history.OrderHistoryFragment
import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pLimitFormFragment
import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pMarketFormFragment
import lanvonia.LanvoNiaConfirmSheet
import lanvonia.LanvoNiaFormSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The P2P tab of the main screen against the stand-in: the limit and market forms, open orders, history. */
@RunWith(RobolectricTestRunner::class)
class P2pTradeScreensTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own AppRun and server
     * state.
     */
    private val app = AppRun()
    /**
     * The mobile number that is signed in, credited and passed to the server queries, so seeded
     * orders and balances belong to the signed-in user.
     */
    private val phone = "09120000001"

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun stop() = app.stop()

    /**
     * Collects the text of every shown TextView under v, depth-first in child order. A view that
     * is not shown drops out with its whole subtree. Text fields count too, since EditText is a
     * TextView. Empty strings stay in, which is why the confirm-sheet assertion filters them out.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits, under the message what, until this fragment's child manager holds a fragment of type
     * T whose view exists, then returns the first T it holds. T is reified so the is-check runs on
     * the real type.
     */
    private inline fun <reified T : Fragment> Fragment.shown(what: String): T {
        app.until(what) { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.first { it is T } as T
    }

    /** The P2P tab of a signed-in user, on the tether market it opens with, once its price has come. */
    private fun tradeTab(): Pair<ActivityController<MainActivity>, P2pTradeFragment> {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before the tab is opened.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The cast throws if the tab opens some other fragment.
        val trade = app.shown(app.openTab(R.id.p2p_trade_nav, main.get())) as P2pTradeFragment
        // Called only for its wait: the binding is dropped, but the call returns only once the
        // price and balances have arrived.
        trade.limitForm()
        return main to trade
    }

    /** The P2P tab of a user signed in with 10,000,000 toman. */
    private fun fundedTradeTab(): Pair<ActivityController<MainActivity>, P2pTradeFragment> {
        // The credit comes before tradeTab, so the form reads the 10,000,000 toman on its first
        // load.
        app.signIn(phone)
        app.server.credit(phone, "TMN", "10000000")
        return tradeTab()
    }

    /** Chooses the bitcoin market on a filter sheet, confirms, and waits for the list to hold the bitcoin order alone. */
    private fun filterToBitcoin(market: AppCompatSpinner, confirm: View, list: RecyclerView) {
        // Index 2 of the spinner is the market whose label the next wait checks; false turns off
        // the selection animation.
        market.setSelection(2, false)
        app.until("the bitcoin market chosen") { texts(market).contains("بیت‌کوین / تومان") }
        app.tap(confirm)
        // The item count of 1 makes sure the list no longer holds the other markets' rows; the
        // row's text is read through app.row.
        app.until("the bitcoin order alone") { list.adapter!!.itemCount == 1 && "0.001  (BTC)" in texts(app.row(list, 0)) }
    }

    /**
     * getBinding returns the binding attached to the fragment's root view. requireView throws
     * before the view is created, and the !! throws if the view was not inflated through data
     * binding.
     */
    private fun P2pTradeFragment.binding() = DataBindingUtil.getBinding<FragmentP2pTradeBinding>(requireView())!!

    private fun P2pTradeFragment.limitForm(): P2pLimitFormBinding {
        // The cast throws once the market form has replaced the limit form, so call this only
        // while the limit form fills the container.
        val form = childFragmentManager.findFragmentById(R.id.fragment_p2p_form) as P2pLimitFormFragment
        val f = DataBindingUtil.getBinding<P2pLimitFormBinding>(form.requireView())!!
        // The tests work out their expected totals from the 61,500 price, so they wait for that
        // price and for a non-empty balance before typing.
        app.until("the last price and the balances") { f.maxInput.text.toString() == "61,500" && !f.balances.isNullOrEmpty() }
        return f
    }

    @Test
    fun aLimitOrderFromTheSliderIsHeldAndListedOpen() {
        val (_, trade) = fundedTradeTab()
        val f = trade.limitForm()
        // Half the slider spends half the toman at the last price.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A press and release at half the slider's width, built with
            // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState). Half of 10,000,000
            // is 5,000,000 toman, which at 61,500 buys about 81.3 tether; the form shows 81.31.
            f.limitSlider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, f.limitSlider.width / 2f, 1f, 0))
        app.until("the amounts") { f.limitInput.text.toString() == "5,000,000" }
        assertEquals("81.31", f.amountInput.text.toString())
        // Tapping the title opens the confirm sheet; the order is not placed yet.
        app.tap(f.limitTitle)

        val sheet = trade.shown<LanvoNiaConfirmSheet>("the confirm sheet")
        // The visible texts in layout order: symbol, type, side, price, amount and total, then the
        // opt-out box and the two buttons, with empty TextViews dropped first.
        assertEquals(listOf("USDT/TMN", "Limit with slash", "Buy", "61,500 TMN", "81.31 USDT", "5,000,000 TMN",
            "Do not show this again", "Confirm", sheet.getString(android.R.string.cancel)),
            texts(sheet.requireView()).filter { it.isNotEmpty() })
        DataBindingUtil.getBinding<BottomSheetP2pLimitOrderBinding>(sheet.requireView())!!.btnConfirm.performClick()
        // The order reaches the server only after Confirm is clicked, so the test polls until it
        // is listed.
        app.until("the order at the stand-in") { app.server.openOrders(phone).isNotEmpty() }
        val held = app.server.openOrders(phone).single()
        // The server keeps the symbol without a slash, the type and side as enum names, and the
        // price and quantity without grouping.
        assertEquals(listOf("USDTTMN", "ORDER_TYPE_LIMIT", "ORDER_SIDE_BUY", "61500", "81.31"),
            listOf(held["symbol"], held["type"], held["side"], held["price"], held["origQty"]))

        // Tab 1 of the second section switches the lower pane to the open orders.
        trade.binding().secondSection.tabLayout.getTabAt(1)!!.select()
        val open = trade.shown<OpenOrderFragment>("the open orders")
        // The list groups digits and puts two spaces before the bracketed asset.
        app.until("the order listed") { texts(open.requireView()).containsAll(listOf("61,500  (TMN)", "81.31  (USDT)", "Open")) }
    }

    @Test
    fun aMarketOrderFromTheMarketFormMovesTheBalances() {
        val (_, trade) = fundedTradeTab()
        // The order type sheet swaps the limit form for the market form.
        app.tap(trade.binding().amountText)
        val types = trade.shown<P2pOrderTypeSheet>("the order type sheet")
        DataBindingUtil.getBinding<BottomSheetSelectP2pTypeBinding>(types.requireView())!!.marketOption.performClick()
        // Both conditions are checked because the form is swapped asynchronously: the container
        // must hold the market form, and that form's view must exist.
        app.until("the market form") { trade.childFragmentManager.findFragmentById(R.id.fragment_p2p_form)?.view != null &&
            trade.childFragmentManager.findFragmentById(R.id.fragment_p2p_form) is P2pMarketFormFragment }
        val form = trade.childFragmentManager.findFragmentById(R.id.fragment_p2p_form)!!
        val f = DataBindingUtil.getBinding<P2pMarketFormBinding>(form.requireView())!!

        // Buy for a total of 615,000 toman.
        app.tap(f.titleText)
        // The test waits for the hint to name toman, so that the typed 615000 is read as a toman
        // total.
        app.until("the total's hint") { f.amountInput.hint == form.getString(R.string.all) + " (TMN)" }
        f.amountInput.requestFocus()
        f.amountInput.setText("615000")
        // 615,000 is 6.15 % of the 10,000,000 balance. The test waits until the slider reads 7 and
        // the send label is enabled before tapping that label.
        app.until("the slider") { f.amountSlider.value == 7f && f.amountLabel.isEnabled }
        app.tap(f.amountLabel)
        // The market form confirms through LanvoNiaFormSheet, whose view is bound as
        // LanvoNiaConfirmBinding.
        val sheet = trade.shown<LanvoNiaFormSheet>("the confirm sheet")
        assertTrue(texts(sheet.requireView()).containsAll(listOf("Market with slash", "615,000 TMN")))
        DataBindingUtil.getBinding<LanvoNiaConfirmBinding>(sheet.requireView())!!.btnConfirm.performClick()

        // 10 tether at 61,500, less the 0.3 % fee.
        app.until("the balances moved") { app.server.balances(phone) == mapOf("TMN" to "9385000", "USDT" to "9.97") }
        // The form shows the new balance only after it refreshes, which can come after the server
        // has moved the balances.
        app.until("the new balance on the form") { "9,385,000 TMN" in texts(form.requireView()) }
        // The sell tab sells the tether bought.
        trade.binding().firstSection.tabLayout.getTabAt(1)!!.select()
        // Both the action label and the shown balance follow the chosen side.
        app.until("the sell side") { f.amountLabel.text == form.getString(R.string.sell) && "9.97 USDT" in texts(form.requireView()) }
    }

    @Test
    fun anAmountTypedWithAnExtraZeroKeepsItsValue() {
        val (_, trade) = fundedTradeTab()
        val f = trade.limitForm()
        // Decimals past the tether's two are cut: 8.200 stays 8.20, and the total follows at the last price.
        f.amountInput.requestFocus()
        f.amountInput.setText("8.200")
        // 8.20 × 61,500 = 504,300.
        app.until("the total") { f.limitInput.text.toString() == "504,300" }
        assertEquals("8.20", f.amountInput.text.toString())
    }

    @Test
    fun anOpenOrderIsCancelled() {
        app.signIn(phone)
        app.server.credit(phone, "TMN", "10000000")
        // A toman price past 2^31 shows whole.
        app.server.order(phone, "BTCTMN", 1, "0.001", "5900000000")
        // The tab is opened only after the order exists on the server.
        val (main, trade) = tradeTab()
        // The open orders are read only after leaveAndReturn has run with the activity controller
        // and this label.
        app.leaveAndReturn(main, "orders $phone")
        trade.binding().secondSection.tabLayout.getTabAt(1)!!.select()
        val open = trade.shown<OpenOrderFragment>("the open orders")
        app.until("the order listed") { "5,900,000,000  (TMN)" in texts(open.requireView()) }

        // findViewById returns the first cancel view, which belongs to the only order.
        app.tap(open.requireView().findViewById(R.id.tvCancelOrder)!!)
        app.until("the order cancelled at the stand-in") { app.server.openOrders(phone).isEmpty() }
        // After the cancel, the TMN balance is back at the full amount credited.
        assertEquals("10000000", app.server.balances(phone)["TMN"])
        app.until("the order gone from the list") { "5,900,000,000  (TMN)" !in texts(open.requireView()) }
    }

    @Test
    fun openOrdersAreFiltered() {
        app.signIn(phone)
        // 100,000,000 covers all three orders: 600,000 + 1,180,000 + 5,900,000 toman.
        app.server.credit(phone, "TMN", "100000000")
        app.server.order(phone, "USDTTMN", 1, "10", "60000")
        app.server.order(phone, "USDTTMN", 1, "20", "59000")
        app.server.order(phone, "BTCTMN", 1, "0.001", "5900000000")
        // Called without an activity, openTab returns the activity it used.
        val main = app.openTab(R.id.p2p_trade_nav)
        // helpImage on the trade screen leads to the orders page.
        app.tap((app.shown(main) as P2pTradeFragment).binding().helpImage)
        // Checks both the navigation destination and that the shown fragment is resumed before its
        // view is read.
        app.until("the orders page") { app.host(main).navController.currentDestination?.id == R.id.order_page && app.shown(main).isResumed }
        val page = app.shown(main)
        // Tab 1 of the orders page lists the open orders.
        page.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        val open = page.shown<OpenOrderFragment>("the open orders")
        val list = open.requireView().findViewById<RecyclerView>(R.id.order_recycler)!!
        // All three seeded orders must load before filtering, so the later single row shows that
        // the filter acted.
        app.until("the three orders") { list.adapter!!.itemCount == 3 }

        // Filtered to the bitcoin market, the list holds its order alone.
        app.tap(page.requireView().findViewById(R.id.filter)!!)
        // bind attaches a binding to the sheet's existing root view.
        val filter = OpenOrdersFilterBottomSheetBinding.bind(page.shown<FilterOpenOrdersBottomSheet>("the filter").requireView())
        filterToBitcoin(filter.marketSpinner, filter.confirmButton, list)
    }

    @Test
    fun historyIsFilteredAndShowsDetails() {
        app.signIn(phone)
        app.server.credit(phone, "TMN", "100000000")
        // These orders are seeded without a price argument.
        app.server.order(phone, "USDTTMN", 1, "10")
        app.server.order(phone, "BTCTMN", 1, "0.001")
        val main = app.openTab(R.id.p2p_trade_nav)
        val trade = app.shown(main) as P2pTradeFragment

        // The trade screen's history lists the orders of its market; a row opens the order's details.
        var history = trade.shown<OrderHistoryFragment>("the history")
        app.until("the tether order") { "10  (USDT)" in texts(history.requireView()) }
        // The trade screen's history holds only its tether market, so the bitcoin order is absent.
        assertFalse("0.001  (BTC)" in texts(history.requireView()))
        val open = history.requireView().findViewById<View>(R.id.ivOpenHistory)!!
        // A width above zero shows the icon was laid out, not merely present in the tree.
        assertTrue("the row's history icon shows", open.width > 0)
        app.tap(open)
        app.until("the details") { app.host(main).navController.currentDestination?.id == R.id.p2p_history_details_fragment }
        // Popping the details returns to the trade screen; the next wait makes sure it is resumed.
        app.host(main).navController.popBackStack()
        app.until("the trade screen") { app.shown(main).isResumed }

        // The orders page lists every market; its filter keeps one.
        app.tap((app.shown(main) as P2pTradeFragment).binding().helpImage)
        app.until("the orders page") { app.host(main).navController.currentDestination?.id == R.id.order_page && app.shown(main).isResumed }
        val page = app.shown(main)
        // The type parameter is inferred from history's declared type, OrderHistoryFragment.
        history = page.shown("the history")
        // An order's row takes most of the page: each row is read scrolled into view.
        val list = history.requireView().findViewById<RecyclerView>(R.id.order_list)!!
        app.until("both orders") {
            (0 until list.adapter!!.itemCount).flatMap { texts(app.row(list, it)) }.containsAll(listOf("10  (USDT)", "0.001  (BTC)"))
        }
        app.tap(page.requireView().findViewById(R.id.filter)!!)
        val filter = BottomSheetFilterBinding.bind(page.shown<FilterHistoryOrdersBottomSheet>("the filter").requireView())
        // The same helper serves both filter sheets, since both bindings expose marketSpinner and
        // confirmButton.
        filterToBitcoin(filter.marketSpinner, filter.confirmButton, list)

        // After filtering, the only row is the bitcoin order, so the first icon opens its details.
        app.tap(history.requireView().findViewById(R.id.ivOpenHistory)!!)
        app.until("the details") { app.host(main).navController.currentDestination?.id == R.id.p2p_history_details_fragment && app.shown(main).isResumed }
        // The details show the market with a slash, the side and type joined, the grouped price
        // and the quantity.
        assertTrue(texts(app.shown(main).requireView()).containsAll(listOf("BTC/TMN", "Buy/Market", "5,950,000,000  (TMN)", "0.001  (BTC)")))
    }

    @Test
    fun emptyAndOverBalanceAmountsAreRefused() {
        val (activity, trade) = fundedTradeTab()
        val main = activity.get()
        val f = trade.limitForm()
        // With the price alone the order can't be sent.
        assertFalse(f.limitTitle.isEnabled)
        // 1,000 tether cost 61,500,000 toman, past the 10,000,000 held: the slider stops full and the order can't be sent.
        f.amountInput.requestFocus()
        f.amountInput.setText("1000")
        app.until("the total") { f.limitInput.text.toString() == "61,500,000" }
        // The slider is capped at 100: 61,500,000 toman is 6.15 times the balance.
        assertEquals(100f, f.limitSlider.value)
        assertFalse(f.limitTitle.isEnabled)
        // The balance leads to a toman deposit; selling, with no tether held, to a tether deposit.
        app.tap(f.percentText)
        app.until("the toman deposit") { app.host(main).navController.currentDestination?.parent?.id == R.id.wallet_toman_deposit_nav }
        // With inclusive set to false, the pop stops at p2pTradeFragment and keeps it. Its view is
        // rebuilt, so the test takes the fragment and its form again.
        app.host(main).navController.popBackStack(R.id.p2pTradeFragment, false)
        app.until("the trade screen") { app.shown(main).isResumed }
        val again = app.shown(main) as P2pTradeFragment
        again.binding().firstSection.tabLayout.getTabAt(1)!!.select()
        val sell = again.limitForm()
        // On the sell side the binding's limit reads 2 and the balance reads 0 USDT.
        app.until("the sell form") { sell.limit == 2 && "0 USDT" in texts(sell.percentText) }
        app.tap(sell.percentText)
        app.until("the tether deposit") { app.host(main).navController.currentDestination?.parent?.id == R.id.wallet_crypto_deposit_nav }
        // None of the taps placed an order.
        assertTrue(app.server.openOrders(phone).isEmpty())
    }

    @Test
    fun theOrdersPageStopsLoadingItsMarketsWhenTheirRequestFails() {
        app.signIn(phone)
        val main = app.openTab(R.id.p2p_trade_nav)
        // With the server gone, the orders page's market request fails.
        app.server.shutdown()
        app.tap((app.shown(main) as P2pTradeFragment).binding().helpImage)
        app.until("the orders page") { app.host(main).navController.currentDestination?.id == R.id.order_page && app.shown(main).isResumed }
        // Takes the LanvoNiaViewModel from the activity's ViewModelStore.
        val orders = ViewModelProvider(main)[LanvoNiaViewModel::class.java]
        // The flag must clear on the failure path, not only after a success.
        app.until("the markets no longer loading") { !orders.marketFlow.value.isLoading }
    }
}
