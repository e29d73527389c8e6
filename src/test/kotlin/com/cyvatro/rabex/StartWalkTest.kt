/*
 * Walks one path through the app as a single test: the home screen's main button leads to sign-in
 * while nobody is signed in, then app.signIn signs in, and the main screen's market tab and each
 * other tab are opened in turn. The AppRun is stopped after the test.
 */
package com.cyvatro.rabex

import app.databinding.ActivityHomeBinding
import com.cyvatro.rabex.ui.home.HomeActivity
import com.cyvatro.rabex.ui.login.UserAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app as a user meets it: the launcher, sign-in with the SMS code the stand-in sent, each tab. */
@RunWith(RobolectricTestRunner::class)
class StartWalkTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun launcherSignInAndTabs() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.binding<ActivityHomeBinding>(home).mainButton.performClick()
        // app.next gives the class name of the activity that home started, so the button must open
        // UserAuthActivity rather than the main screen.
        assertEquals(UserAuthActivity::class.java.name, app.next(home))
        app.signIn()
        // This first openTab returns the main screen, and the loop opens the remaining tabs on
        // that same activity.
        val main = app.openTab(R.id.market_nav)
        for (tab in listOf(R.id.otc_trade_nav, R.id.p2p_trade_nav, R.id.wallet_nav, R.id.profile_nav)) app.openTab(tab, main)
    }
}
