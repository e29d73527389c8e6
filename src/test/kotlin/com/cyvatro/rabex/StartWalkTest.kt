package com.cyvatro.rabex

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityHomeBinding
import app.databinding.FormWithImagesBinding
import app.databinding.HomeScreenBinding
import app.databinding.LoginFormBinding
import com.cyvatro.rabex.ui.home.HomeActivity
import com.cyvatro.rabex.ui.login.UserAuthActivity
import com.cyvatro.rabex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app as a user meets it: the launcher, sign-in with the SMS code the stand-in sent, each tab. */
@RunWith(RobolectricTestRunner::class)
class StartWalkTest {
    private val server = standin.ExchangeServer()

    init {
        System.setProperty("rabex.server", server.start())
    }

    @After
    fun stop() = server.shutdown()

    /** Runs the main looper until the condition holds; the stand-in answers on other threads. */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("never: $what")
    }

    private fun <T : ViewDataBinding> Activity.binding(): T =
        DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    private fun FragmentActivity.host() =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    private fun <T : ViewDataBinding> FragmentActivity.screen(): T =
        DataBindingUtil.getBinding(host().childFragmentManager.primaryNavigationFragment!!.requireView())!!

    /** The next activity the given one started, past requests such as the permission prompt. */
    private fun next(from: Activity): String? =
        generateSequence { shadowOf(from).nextStartedActivity }.firstNotNullOfOrNull { it.component?.className }

    @Test
    fun launcherSignInAndTabs() {
        server.addUser("09120000001", "Secret#123")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding<ActivityHomeBinding>().mainButton.performClick()
        assertEquals(UserAuthActivity::class.java.name, next(home))

        val auth = Robolectric.buildActivity(UserAuthActivity::class.java).setup().get()
        val login = auth.screen<LoginFormBinding>()
        login.emailInput.setText("09120000001")
        login.passwordInput.setText("Secret#123")
        login.toolbar.submitButton.performClick()
        until("the SMS step") { auth.host().navController.currentDestination?.id == R.id.phoneNumberAuthFragment }
        val sms = auth.screen<FormWithImagesBinding>()
        // A full code sends itself, as it does when typed.
        sms.phonenumberInputVerifyAuth.setText(server.lastOtp("09120000001"))
        var started: String? = null
        until("the main screen") { started = started ?: next(auth); started != null }
        assertEquals(MainActivity::class.java.name, started)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding<HomeScreenBinding>().bottomNav
        for (tab in listOf(R.id.market_nav, R.id.otc_trade_nav, R.id.p2p_trade_nav, R.id.wallet_nav, R.id.profile_nav)) {
            tabs.selectedItemId = tab
            until("the ${main.resources.getResourceEntryName(tab)} tab") {
                val shown = main.host().childFragmentManager.primaryNavigationFragment
                shown != null && shown.isResumed &&
                    generateSequence(main.host().navController.currentDestination) { it.parent }.any { it.id == tab }
            }
        }
    }
}
