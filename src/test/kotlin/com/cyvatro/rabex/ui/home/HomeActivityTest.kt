/*
 * Drives HomeActivity under Robolectric against app.server and covers four areas. The first is the
 * chosen market's prices and chart. The second is where the main button leads: sign-in, the main
 * screen, or the fingerprint prompt and the PIN lock once a PIN is stored. The rest are the PIN
 * lock during a recreate, the forced-update dialog, and the asset picker. Each test builds a fresh
 * screen with home() and waits on conditions with app.until rather than on fixed delays. Server
 * data such as prices, streams and the update seed is changed directly on app.server.state.
 */
package com.cyvatro.rabex.ui.home

import app.databinding.ActivityHomeBinding
import app.databinding.TradeListBinding
import app.factory.UserPreferences
import app.ui.market.HomePickAssetFragment
import app.update.UpdateActionDialog
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.login.UserAuthActivity
import com.cyvatro.rabex.ui.main.MainActivity
import java.math.BigDecimal
import java.time.Duration
import android.os.Looper
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

/** The landing screen: the chosen market's price and chart from the stand-in, and where its main button leads. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun theChosenMarketsLivePriceAndItsChartByTheChosenInterval() {
        val screen = app.binding<ActivityHomeBinding>(home())
        // Waiting for both the chart and the price stream first means the later checks read ETH's
        // data, not the first market's data arriving late.
        app.until("the first market") { screen.chartState?.isSuccess == true && screen.priceStreamState?.isSuccess == true }
        // ETH, the third chip: its price in USDT, its toman buy and sell prices, its day of 5-minute candles.
        screen.thirdSelectorChip.performClick()
        app.until("ETH's prices") { screen.homeValueBuy.text == "216,075,000" }
        assertEquals("213,925,000 3,495.935", "${screen.homeValueSell.text} ${screen.homeTitleAssetPrice.text}")
        app.until("ETH's chart") { screen.chartState!!.isSuccess }
        // A day of 5-minute candles is 24 × 12 = 288 steps, so 289 points when both ends are
        // counted.
        assertEquals(289, screen.pointCount)
        screen.weekChip.performClick()
        // A week of 30-minute candles is 7 × 48 = 336 steps, so 337 points.
        app.until("the week's chart") { screen.pointCount == 337 }
        val week = screen.chartState!!.weekChart
        // Averages the gaps over the whole week: the span divided by 336 gaps must be 30 minutes
        // in milliseconds (1,800,000) within one second.
        assertEquals(30 * 60_000f, (week.last().x - week.first().x) / (week.size - 1), 1000f)
        // The last candle closes at the same USDT price that the title shows.
        assertEquals(3495.935f, week.last().y, 0.01f)
        // A trade moves the price, and the stand-in's stream brings it to the screen.
        val eth = app.server.state.market("ETHTMN")
        // The price change and the push to the stream are both made while holding the state's
        // monitor.
        synchronized(app.server.state) {
            eth.price = BigDecimal("220000000")
            app.server.state.streams.priceChanged(eth)
        }
        // The pushed 220,000,000 appears as 221,100,000: the buy price shows 0.5% above the market
        // price, because 220,000,000 × 1.005 = 221,100,000.
        app.until("the pushed price") { screen.homeValueBuy.text == "221,100,000" }
    }

    @Test
    fun theMainButtonLeadsToSignInTheMainScreenOrThePinLock() {
        val signedOut = home()
        app.binding<ActivityHomeBinding>(signedOut).mainButton.performClick()
        app.started(signedOut, UserAuthActivity::class.java)
        app.signIn()
        // The same button on a new screen, now signed in, must open MainActivity instead of
        // sign-in.
        val signedIn = home()
        app.binding<ActivityHomeBinding>(signedIn).mainButton.performClick()
        app.started(signedIn, MainActivity::class.java)

        // With a PIN set, the fingerprint opens the main screen; its "use the PIN" button leads to the PIN lock.
        UserPreferences(RuntimeEnvironment.getApplication()).setCount(246810)
        val fingerprint = home()
        app.binding<ActivityHomeBinding>(fingerprint).mainButton.performClick()
        app.until("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A successful fingerprint opens the main screen without the PIN.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        app.started(fingerprint, MainActivity::class.java)
        val pin = home()
        app.binding<ActivityHomeBinding>(pin).mainButton.performClick()
        app.until("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "PIN")
        // The fragment tagged login_pincode must be resumed before typePin can use its view.
        app.until("the PIN lock") { pin.supportFragmentManager.findFragmentByTag("login_pincode")?.isResumed == true }
        app.typePin(pin.supportFragmentManager.findFragmentByTag("login_pincode")!!.requireView(), "246810")
        app.started(pin, MainActivity::class.java)
    }

    @Test
    fun aDismissedFingerprintPromptLeadsToThePinLock() {
        app.signIn()
        UserPreferences(RuntimeEnvironment.getApplication()).setCount(246810)
        val home = home()
        app.binding<ActivityHomeBinding>(home).mainButton.performClick()
        app.until("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A cancelled prompt opens the same PIN lock as the "use the PIN" button, not the main
        // screen.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_USER_CANCELED, "")
        app.until("the PIN lock") { home.supportFragmentManager.findFragmentByTag("login_pincode")?.isResumed == true }
    }

    @Test
    fun afterARotationTheMainButtonStillAsksForTheFingerprint() {
        app.signIn()
        UserPreferences(RuntimeEnvironment.getApplication()).setCount(246810)
        // recreate() replaces the activity with a new instance, as a rotation does. The prompt
        // must still be asked for from the new instance.
        val rotated = Robolectric.buildActivity(HomeActivity::class.java).setup().recreate().get()
        app.binding<ActivityHomeBinding>(rotated).mainButton.performClick()
        app.until("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
    }

    @Test
    fun turningThePhoneWhileThePinLockCountsDownKeepsTheAppRunning() {
        app.signIn()
        // Nine wrong PINs are already counted, so the one wrong entry below is the tenth.
        UserPreferences(RuntimeEnvironment.getApplication()).apply { setCount(246810); savePinErrorCount(9) }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        app.binding<ActivityHomeBinding>(home.get()).mainButton.performClick()
        app.until("the fingerprint prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "PIN")
        app.until("the PIN lock") { home.get().supportFragmentManager.findFragmentByTag("login_pincode")?.isResumed == true }
        // The tenth wrong PIN locks the keypad for a minute; the phone is turned while it counts down.
        app.typePin(home.get().supportFragmentManager.findFragmentByTag("login_pincode")!!.requireView(), "111111")
        // On a phone an exception nothing catches ends the app; here it is kept and checked.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val before = main.uncaughtExceptionHandler
        // Exceptions that the main thread does not catch during the recreate reach this handler
        // and are collected instead of failing elsewhere.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            home.recreate()
            // Running the main looper 3 seconds ahead lets the countdown's scheduled ticks run on
            // the recreated screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        } finally {
            // Puts the earlier handler back even if the recreate throws, so it does not stay
            // installed.
            main.uncaughtExceptionHandler = before
        }
        // Comparing against an empty list puts any collected exception into the failure message.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(home.get().supportFragmentManager.findFragmentByTag("login_pincode")!!.isResumed)
    }

    @Test
    fun aForcedUpdateShowsTheDialogWithTheServersWords() {
        @Suppress("UNCHECKED_CAST")
        (app.server.state.seed["update"] as MutableMap<String, Any?>).apply {
            put("forceUpdateVersion", 30L)
            put("forceUpdateTitle", "A new version")
            put("forceUpdateMessage", listOf("Faster charts"))
        }
        val home = home()
        var dialog: UpdateActionDialog? = null
        app.until("the update dialog") {
            // Assigned inside the wait so that the dialog found is kept for the checks that
            // follow.
            dialog = home.supportFragmentManager.findFragmentByTag("updateActionDialog") as UpdateActionDialog?
            dialog?.view != null
        }
        val sheet = DataBindingUtil.getBinding<TradeListBinding>(dialog!!.requireView())!!
        // The dialog's view appears before the server's data, so the title is awaited separately.
        app.until("the server's words") { sheet.trade?.updateTitle == "A new version" }
        // The first row of the dialog's list must hold the server's message line exactly once.
        val line = ArrayList<View>().also { app.row(sheet.tradeRecycler, 0).findViewsWithText(it, "Faster charts", View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(1, line.size)
        // Heights above zero show that both rows were laid out with space, not collapsed.
        assertTrue("the store rows have room to be tapped", sheet.contentRow.height > 0 && sheet.filterRow.height > 0)
        // A forced update can't be skipped: the app closes.
        sheet.actionButton.performClick()
        // The action button finishes the home activity instead of dismissing the dialog.
        assertTrue(home.isFinishing)
    }

    @Test
    fun anotherAssetIsPickedFromTheList() {
        val home = home()
        val screen = app.binding<ActivityHomeBinding>(home)
        // The picker is opened only after the first market's price stream has loaded.
        app.until("the first market") { screen.priceStreamState?.isSuccess == true }
        assertTrue("the picker opener shows", screen.sellButton.isShown)
        screen.sellButton.performClick()
        val list = app.find<HomePickAssetFragment>(home).requireView().findViewById<RecyclerView>(R.id.toman_asset_list)!!
        // Tapping this row must load ETH, and the button that opened the picker then shows as
        // selected.
        app.row(list, 2).performClick() // ETH, the third row
        app.until("ETH's prices") { screen.homeValueBuy.text == "216,075,000" }
        assertTrue(screen.sellButton.isSelected)
    }

    @Test
    fun theScreensAreInFarsi() {
        // Both the home screen and the sign-in screen take Farsi as the first locale of their
        // configuration.
        assertEquals("fa", home().resources.configuration.locales[0].language)
        assertEquals("fa", Robolectric.buildActivity(UserAuthActivity::class.java).setup().get().resources.configuration.locales[0].language)
    }
}
