/*
 * Runs the over-the-counter trades of the trade tab as a user does them: buying crypto for toman,
 * selling it, exchanging one crypto for another, switching tabs and refusing bad amounts. tradeTab
 * signs in and credits balances on app.server before opening the tab, so the forms load with them.
 * Tab 0 holds the buy form (SellTomanBinding), tab 1 the sell form (TradeBuyBinding) and tab 2 the
 * exchange form (WithdrawAmountBinding), each found by form in the container of the shown
 * fragment. Each job goes form, checking screen, result screen, waiting with on for each
 * destination, and is checked against the balances app.server reports afterwards.
 */
package com.cyvatro.rabex.ui.nav.trade

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AmountInputBinding2
import app.databinding.ResultCardBinding
import app.databinding.SellTomanBinding
import app.databinding.TabLayoutBinding
import app.databinding.TradeBuyBinding
import app.databinding.TradeBuyCheckingBinding
import app.databinding.TradeExchangeCheckingBinding
import app.databinding.TradeExchangeResultBinding
import app.databinding.TradeSellCheckingBinding
import app.databinding.WithdrawAmountBinding
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.main.MainActivity
import java.text.DecimalFormat
import kotlin.reflect.KClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trade.ExchangeTradeFragment
import trade.TradeBuyTomanFragment
import trade.TradeSellTomanFragment

/** The OTC jobs on the trade tab, as a user does them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TradeScreensTest {
    private val app = AppRun()
    private val phone = "09120000001"

    @After
    fun stop() = app.stop()

    private fun tradeTab(vararg balances: Pair<String, String>): MainActivity {
        app.signIn(phone)
        // Each pair is an asset symbol and a decimal amount string, e.g. "TMN" to "10000000",
        // credited after sign-in and before the tab opens.
        balances.forEach { (asset, amount) -> app.server.credit(phone, asset, amount) }
        return app.openTab(R.id.otc_trade_nav)
    }

    /** The form the trade tab shows in its container. */
    private fun <T : ViewDataBinding> form(main: MainActivity): T {
        // While a tab swaps its form the container may hold no fragment and the !! throws; tests
        // waiting for a new form wrap form in runCatching.
        val container = app.shown(main).childFragmentManager.findFragmentById(R.id.trade_exchange_container)!!
        return DataBindingUtil.getBinding(container.requireView())!!
    }

    /**
     * The wait's label is the destination's resource entry name; the shown fragment must also be
     * resumed, so a destination still entering does not count.
     */
    private fun on(main: MainActivity, destination: Int) =
        app.until(main.resources.getResourceEntryName(destination)) {
            app.host(main).navController.currentDestination?.id == destination && app.shown(main).isResumed
        }

    /** Presses a button once the form lets it be pressed. */
    private fun press(button: Button) {
        // Waits on isClickable, the property the refusal tests find false for bad amounts.
        app.until("${button.text} enabled") { button.isClickable }
        button.performClick()
    }

    @Test
    fun buyCryptoForToman() {
        val main = tradeTab("TMN" to "10000000")
        val buy = form<SellTomanBinding>(main)
        // The order must have loaded with a unit price above zero before anything is typed.
        app.until("the buy form") { buy.order?.isLoading == false && buy.order!!.unitPrice > 0 }
        // Focus goes to the field before typing, as a user's tap would.
        buy.quantityInput.requestFocus()
        buy.quantityInput.setText("1000000")
        press(buy.sellButton)
        on(main, R.id.tradeBuyCheckingFragment)
        app.screen<TradeBuyCheckingBinding>(main).toolbar!!.submitButton.performClick()
        on(main, R.id.tradeVerifyBuyingFragment)
        val result = app.screen<ResultCardBinding>(main)
        val balances = app.server.balances(phone)
        // The result card's first text must equal the USDT the server credited, to within 1e-9.
        assertEquals(balances.getValue("USDT").toDouble(), result.firstText.text.toString().toDouble(), 1e-9)
        // 10,000,000 toman less the 1,000,000 spent is 9,000,000; the range allows up to 1,000
        // more.
        assertTrue(balances.getValue("TMN").toDouble() in 9_000_000.0..9_001_000.0)
        assertTrue(result.caption.text.startsWith("OTC"))
        result.includedSubmitButton.submitButton.performClick()
        on(main, R.id.tradeTabContainerFragment)
    }

    @Test
    fun sellCryptoForToman() {
        val main = tradeTab("USDT" to "100")
        // Tab 1 is the sell form; runCatching turns form's throw into a failed check until the
        // form is in.
        app.screen<TabLayoutBinding>(main).tabLayout.getTabAt(1)!!.select()
        app.until("the sell form") { runCatching { form<TradeBuyBinding>(main) }.isSuccess }
        val sell = form<TradeBuyBinding>(main)
        // The credited 100 USDT must reach the form before a quantity is typed.
        app.until("the balance") { sell.tradeModel?.availableBalance == 100.0 }
        sell.priceInput.requestFocus()
        sell.priceInput.setText("40")
        press(sell.buyButton)
        on(main, R.id.tradeSellCheckingFragment)
        // The confirm shows the toman to receive, the fee taken off.
        val confirm = app.screen<TradeSellCheckingBinding>(main)
        // The text must be present and bindings settled, so the parsed figure is the final one.
        app.until("the toman to receive") { confirm.tomanQuantity.text.isNotEmpty() && !confirm.hasPendingBindings() }
        // DecimalFormat("#,###") parses a grouped figure such as "3,900,000" to 3900000.0.
        val toReceive = DecimalFormat("#,###").parse(confirm.tomanQuantity.text.toString())!!.toDouble()
        confirm.submitButton.submitButton.performClick()
        on(main, R.id.tradeVerifySellingFragment)
        val result = app.screen<AmountInputBinding2>(main)
        assertEquals("40", result.titleText.text.toString())
        assertTrue(result.currencyText.text.startsWith("OTC"))
        // Selling 40 of 100 leaves "60" in the server's balances.
        assertEquals("60", app.server.balances(phone)["USDT"])
        // The app rounds the fee to the nearest toman, the stand-in up.
        assertEquals(toReceive, app.server.balances(phone).getValue("TMN").toDouble(), 1.0)
    }

    /** Picks the asset named [name] in the list that [opener] shows as a dialog under [tag]. */
    private fun pick(main: MainActivity, opener: View, tag: String, name: String) {
        opener.performClick()
        // The opener shows a dialog fragment under tag; the list is searched only once that
        // fragment is resumed.
        app.until("the $tag list") { main.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        val root = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        // The walk goes one level of the view tree at a time: each level is replaced by the
        // children of its ViewGroups, it stops at the first empty level, and the first
        // RecyclerView found is the shallowest.
        val list = generateSequence(listOf(root)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<RecyclerView>().first()
        app.until("$name listed") {
            // Measuring with spec 0, unspecified, and laying out at 1000 by 4000 pixels lets the
            // RecyclerView add rows as children; it is repeated at each check so rows loaded later
            // show up.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            list.children.any { row -> texts(row).contains(name) }
        }
        // The first row whose texts contain the name is clicked; the helper returns only after the
        // dialog is gone.
        list.children.first { row -> texts(row).contains(name) }.performClick()
        app.until("the $tag list closed") { main.supportFragmentManager.findFragmentByTag(tag) == null }
    }

    /**
     * Collects each TextView's text under the view, depth first; a TextView is not searched
     * further, and other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /** Exchanges [amount] of [sell] for [buy] on the trade tab's exchange form, confirmed; returns the result card. */
    private fun exchange(main: MainActivity, sell: String, buy: String, amount: String): TradeExchangeResultBinding {
        // Tab 2 is the exchange form.
        app.screen<TabLayoutBinding>(main).tabLayout.getTabAt(2)!!.select()
        app.until("the exchange form") { runCatching { form<WithdrawAmountBinding>(main) }.isSuccess }
        val exchange = form<WithdrawAmountBinding>(main)
        // mCoin must have loaded successfully, so the asset lists have entries to pick.
        app.until("the markets") { exchange.mCoin?.isSuccess == true }
        // priceHeader opens the list of assets to sell, tagged sell_asset_list; balanceHeader
        // opens the one to buy, tagged buy_asset_list.
        pick(main, exchange.priceHeader.root, "sell_asset_list", sell)
        pick(main, exchange.balanceHeader.root, "buy_asset_list", buy)
        exchange.amountInput.requestFocus()
        exchange.amountInput.setText(amount)
        press(exchange.tradeExchangeOrder)
        on(main, R.id.tradeExchangeCheckingFragment)
        app.screen<TradeExchangeCheckingBinding>(main).includedButton.submitButton.performClick()
        on(main, R.id.tradeVerifyExchangingFragment)
        // The result screen's binding at tradeVerifyExchangingFragment is returned for the
        // caller's checks.
        return app.screen(main)
    }

    @Test
    fun exchangeOneCryptoForAnother() {
        val main = tradeTab("USDT" to "1000")
        val result = exchange(main, "Tether", "Bitcoin", "100")
        val balances = app.server.balances(phone)
        // statusText carries the BTC received, matched to the server within 1e-7; 1000 USDT less
        // the 100 exchanged leaves 900.
        assertEquals(balances.getValue("BTC").toDouble(), result.statusText.text.toString().toDouble(), 1e-7)
        assertEquals(900.0, balances.getValue("USDT").toDouble(), 0.1)
        assertTrue(result.timeText.text.startsWith("OTC"))
    }

    @Test
    fun exchangeBitcoinForTetherAndTheFormShowsARateOnceTheResultCardCloses() {
        val main = tradeTab("BTC" to "0.01")
        val result = exchange(main, "Bitcoin", "Tether", "0.004")
        val balances = app.server.balances(phone)
        // 0.01 BTC less the 0.004 sold leaves "0.006" in the server's balances.
        assertEquals("0.006", balances["BTC"])
        assertEquals(balances.getValue("USDT").toDouble(), result.statusText.text.toString().toDouble(), 0.01)
        // chartPanel's button closes the result card; back on the tab, the exchange form's
        // totalLabel shows a rate naming USDT.
        result.chartPanel.submitButton.performClick()
        on(main, R.id.tradeTabContainerFragment)
        app.until("the rate") { form<WithdrawAmountBinding>(main).totalLabel.text.contains("USDT") }
    }

    @Test
    fun pickingAnAssetChangesTheForm() {
        val main = tradeTab()
        val buy = form<SellTomanBinding>(main)
        // The buy form starts on USDT with a loaded price; Bitcoin is then picked through the
        // keypad header's list, tagged pickasset.
        app.until("the buy form") { buy.order?.cryptoConfig?.symbol == "USDT" && buy.order!!.unitPrice > 0 }
        pick(main, buy.keypad.root, "pickasset", "Bitcoin")
        app.until("BTC on the form") { buy.order?.cryptoConfig?.symbol == "BTC" }
        // After the pick the keypad header shows only the picked asset's faName.
        assertEquals(listOf(buy.order!!.cryptoConfig.faName), texts(buy.keypad.root))
        // The total shown for BTC must read 5,979,750,000.
        assertEquals("5,979,750,000", buy.totalText.text.toString())
    }

    @Test
    fun theTabsSwitchTheFormsAndTheHistoryIconOpensTheHistory() {
        val main = tradeTab()
        val tabs = app.screen<TabLayoutBinding>(main)
        // shows waits until the container holds a resumed fragment of the given class and the
        // tabs' emptyText carries the given title.
        fun shows(form: KClass<*>, title: Int) = app.until(form.simpleName!!) {
            val shown = app.shown(main).childFragmentManager.findFragmentById(R.id.trade_exchange_container)
            form.isInstance(shown) && shown!!.isResumed && tabs.emptyText.text == main.getString(title)
        }
        shows(TradeSellTomanFragment::class, R.string.title_trade_buy)
        tabs.tabLayout.getTabAt(2)!!.select()
        shows(ExchangeTradeFragment::class, R.string.title_trade_exchange)
        tabs.tabLayout.getTabAt(1)!!.select()
        shows(TradeBuyTomanFragment::class, R.string.title_trade_sell)
        // The sell form's switch leads back to the buy form.
        form<TradeBuyBinding>(main).sellButton.performClick()
        shows(TradeSellTomanFragment::class, R.string.title_trade_buy)
        // Back on the buy form, the tab layout also selects tab 0.
        assertEquals(0, tabs.tabLayout.selectedTabPosition)
        // logoView opens the exchange history.
        tabs.logoView.performClick()
        on(main, R.id.exchangeHistoryContainerFragment)
    }

    @Test
    fun theFormsAddBalanceLinksOpenTheDeposits() {
        val main = tradeTab()
        // The buy form's titleText opens the toman deposit; back returns to the trade tab.
        form<SellTomanBinding>(main).titleText.performClick()
        on(main, R.id.tomanDepositProccessFragment)
        main.onBackPressed()
        on(main, R.id.tradeTabContainerFragment)
        app.screen<TabLayoutBinding>(main).tabLayout.getTabAt(1)!!.select()
        // getOrDefault(false) treats a missing form or tradeModel as not ready.
        app.until("the sell form") { runCatching { form<TradeBuyBinding>(main).tradeModel!!.cryptoConfig.symbol == "USDT" }.getOrDefault(false) }
        form<TradeBuyBinding>(main).balanceLabel.performClick()
        on(main, R.id.walletCryptoDepositeFragment)
        // The crypto deposit opened from the sell form receives USDT as its symbol argument.
        assertEquals("USDT", app.shown(main).requireArguments().getString("symbol"))
    }

    @Test
    fun amountsOverTheBalanceOrUnderTheMinimumAreRefused() {
        // 1,000,000 toman and 5 USDT are credited, so 2,000,000 toman and 10 USDT exceed them.
        val main = tradeTab("TMN" to "1000000", "USDT" to "5")
        val buy = form<SellTomanBinding>(main)
        app.until("the buy form") { buy.order?.isLoading == false && buy.order!!.unitPrice > 0 }
        buy.quantityInput.requestFocus()
        buy.quantityInput.setText("2000000")
        // Over the balance, the button reads title_trade_insufficient and is not clickable.
        app.until("no toman for it") { buy.sellButton.text == main.getString(R.string.title_trade_insufficient) }
        assertFalse(buy.sellButton.isClickable)
        buy.quantityInput.setText("50000")
        // 50,000 toman is within the balance but under the minimum; the hint shows
        // trade_min_buy_title with 1.63.
        app.until("under the minimum") { buy.hintText.text == main.getString(R.string.trade_min_buy_title, "1.63") }
        assertFalse(buy.sellButton.isClickable)

        app.screen<TabLayoutBinding>(main).tabLayout.getTabAt(1)!!.select()
        app.until("the sell form") { runCatching { form<TradeBuyBinding>(main).tradeModel!!.availableBalance == 5.0 }.getOrDefault(false) }
        val sell = form<TradeBuyBinding>(main)
        sell.priceInput.requestFocus()
        sell.priceInput.setText("10")
        app.until("not that much USDT") { sell.buyButton.text == main.getString(R.string.title_trade_insufficient) }
        assertFalse(sell.buyButton.isClickable)
        sell.priceInput.setText("1")
        // 1 USDT is within the balance but under the minimum; feeLabel shows trade_min_sell_title
        // with 1.63.
        app.until("under the minimum") { sell.feeLabel.text == main.getString(R.string.trade_min_sell_title, "1.63") }
        assertFalse(sell.buyButton.isClickable)
        // The sell form's error row shows with the error.
        app.until("the error row bound") { !sell.hasPendingBindings() }
        assertEquals(View.VISIBLE, sell.noteInput.visibility)
    }
}
