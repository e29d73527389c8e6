package com.cyvatro.rabex.ui.main

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.databinding.ActivityHomeBinding
import app.databinding.HomeScreenBinding
import app.databinding.ProfileHomeBinding
import app.factory.UserPreferences
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.home.HomeActivity
import com.cyvatro.rabex.ui.login.UserAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The main screen's lock after a while in the background, and logout. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun afterTenMinutesAwayThePinLocksTheTabsUntilTheRightPin() {
        app.signIn()
        UserPreferences(RuntimeEnvironment.getApplication()).setCount(246810)
        val run = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.openTab(R.id.wallet_nav, run.get())
        run.pause().stop()
        // Eleven minutes away: the pause time the screen kept is set back (the app reads the real clock).
        MainActivity::class.java.getDeclaredField("pausedAtMillis").apply { isAccessible = true }
            .setLong(main, System.currentTimeMillis() - 11 * 60_000L)
        run.restart().resume()
        app.reach(main, R.id.pinCodeFragment)
        val tabs = app.binding<HomeScreenBinding>(main).bottomNav.menu
        assertFalse(tabs.findItem(R.id.market_nav).isEnabled)
        val keypad = app.shown(main).requireView()
        app.typePin(keypad, "135790")
        assertEquals(main.getString(R.string.error_pincode), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.pinCodeFragment, app.host(main).navController.currentDestination!!.id)
        app.typePin(keypad, "246810")
        app.until("the tabs open again") { tabs.findItem(R.id.market_nav).isEnabled }
        app.until("the wallet tab again") {
            generateSequence(app.host(main).navController.currentDestination) { it.parent }.any { it.id == R.id.wallet_nav }
        }
    }

    @Test
    fun logoutEndsTheSessionAndLeadsBackToSignIn() {
        app.signIn()
        val main = app.openTab(R.id.profile_nav)
        app.screen<ProfileHomeBinding>(main).footerRow.root.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.started(main, HomeActivity::class.java)
        assertTrue(app.server.state.sessions.isEmpty())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.binding<ActivityHomeBinding>(home).mainButton.performClick()
        app.started(home, UserAuthActivity::class.java)
    }
}
