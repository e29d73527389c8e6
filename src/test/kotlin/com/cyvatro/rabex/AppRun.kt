package com.cyvatro.rabex

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.DigitConverter
import app.databinding.FormWithImagesBinding
import app.databinding.HomeScreenBinding
import app.databinding.LoginFormBinding
import com.cyvatro.rabex.ui.login.UserAuthActivity
import com.cyvatro.rabex.ui.main.MainActivity
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app run as a user meets it, for the screen tests: the stand-in server the app is pointed at, the looper
 * run until the screen shows what the stand-in answered, and sign-in through the app's own screens.
 */
class AppRun {
    val server = standin.ExchangeServer()

    init {
        System.setProperty("rabex.server", server.start())
    }

    /** The main screens this run opened: their work ends with the run, as it would with the app (they collect app-wide events). */
    private val mains = mutableListOf<MainActivity>()

    fun stop() {
        mains.forEach { it.lifecycleScope.cancel() }
        server.shutdown()
    }

    /**
     * Runs the main looper until the condition holds, for up to about 20 s; the stand-in answers on other threads,
     * and on a loaded machine its answers can take several seconds.
     */
    fun until(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("never: $what")
    }

    /**
     * The user leaves the app and comes back. The app's sockets start when an activity resumes, so those made
     * after the main screen resumed connect only now; returns once the stand-in sends the named stream.
     */
    fun leaveAndReturn(activity: ActivityController<*>, stream: String) {
        activity.pause()
        Thread.sleep(1_100) // the sockets follow the app's state after a second
        activity.resume()
        until("the stream $stream") { stream in server.streams() }
    }

    /** A user's tap: the app's safe-click listeners ignore taps within a second of the last, and the looper's clock stands still. */
    fun tap(view: View) {
        SystemClock.sleep(1_000)
        view.performClick()
    }

    fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    fun host(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

    /** The fragment the activity's navigation host shows now. */
    fun shown(activity: FragmentActivity): Fragment = host(activity).childFragmentManager.primaryNavigationFragment!!

    fun <T : ViewDataBinding> screen(activity: FragmentActivity): T = DataBindingUtil.getBinding(shown(activity).requireView())!!

    /** The fragment of a class the activity shows now, at any depth (dialogs and sheets included). */
    inline fun <reified T : Fragment> find(activity: FragmentActivity): T {
        lateinit var found: T
        until("a ${T::class.simpleName}") {
            all(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isResumed }?.also { found = it } != null
        }
        return found
    }

    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The row a list shows at a position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        until("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The screen once the activity's navigation has reached the destination and shows it. */
    fun <T : ViewDataBinding> at(activity: FragmentActivity, destination: Int): T {
        until(activity.resources.getResourceEntryName(destination)) {
            host(activity).navController.currentDestination?.id == destination &&
                host(activity).childFragmentManager.primaryNavigationFragment?.isResumed == true
        }
        return screen(activity)
    }

    /** The next activity the given one started, past requests such as the permission prompt. */
    fun next(from: Activity): String? =
        generateSequence { shadowOf(from).nextStartedActivity }.firstNotNullOfOrNull { it.component?.className }

    /** The sign-in screen with a phone (or e-mail) and password typed and sent. */
    fun logIn(phone: String, password: String,
              auth: UserAuthActivity = Robolectric.buildActivity(UserAuthActivity::class.java).setup().get()): UserAuthActivity {
        val login = screen<LoginFormBinding>(auth)
        login.emailInput.setText(phone)
        login.passwordInput.setText(password)
        login.toolbar.submitButton.performClick()
        return auth
    }

    /** Runs until the activity's navigation shows the destination. */
    fun reach(activity: FragmentActivity, destination: Int) = until(activity.resources.getResourceEntryName(destination)) {
        host(activity).navController.currentDestination?.id == destination
    }

    /** Runs until the activity has started the next one, and checks which. */
    fun started(from: Activity, expected: Class<*>) {
        var started: String? = null
        until(expected.simpleName) { started = started ?: next(from); started != null }
        assertEquals(expected.name, started)
    }

    /** Signs a new user in on the sign-in screen with the SMS code the stand-in sent; the app then opens the main screen. */
    fun signIn(phone: String = "09120000001", password: String = "Secret#123", kycLevel: Int = 0) {
        server.addUser(phone, password, kycLevel = kycLevel)
        val auth = logIn(phone, password)
        reach(auth, R.id.phoneNumberAuthFragment)
        // A full code sends itself, as it does when typed.
        screen<FormWithImagesBinding>(auth).phonenumberInputVerifyAuth.setText(typed(server.lastOtp(phone)))
        started(auth, MainActivity::class.java)
    }

    /** Taps a text once the screen shows it on something that takes a tap (the text or the row around it), as a user does. */
    fun tapText(screen: View, text: Int) {
        val title = screen.resources.getString(text)
        var view: View? = null
        until("a tap on $title") {
            view = ArrayList<View>().also { screen.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.singleOrNull()
            while (view?.isClickable == false && view !== screen) view = view?.parent as? View
            view?.isClickable == true
        }
        view!!.performClick()
    }

    /** A code as a user types it from the message: in ASCII digits, whatever digits the message shows. */
    fun typed(code: String?) = DigitConverter.toLatinDigits(code!!)

    /** Presses the keypad's keys, found by their digits, as a user types a PIN. */
    fun typePin(keypad: View, pin: String) = pin.forEach { digit ->
        ArrayList<View>().also { keypad.findViewsWithText(it, "$digit", View.FIND_VIEWS_WITH_TEXT) }
            .single { it is Button && it.text == "$digit" }.performClick()
    }

    /** The main screen on one of its bottom tabs (R.id.market_nav, otc_trade_nav, p2p_trade_nav, wallet_nav, profile_nav). */
    fun openTab(tab: Int, main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): MainActivity {
        mains += main
        binding<HomeScreenBinding>(main).bottomNav.selectedItemId = tab
        until("the ${main.resources.getResourceEntryName(tab)} tab") {
            val shown = host(main).childFragmentManager.primaryNavigationFragment
            shown != null && shown.isResumed &&
                generateSequence(host(main).navController.currentDestination) { it.parent }.any { it.id == tab }
        }
        return main
    }
}
