package app.keypad

import android.hardware.biometrics.BiometricManager
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityHomeBinding
import app.databinding.PinCodeBinding2
import app.factory.UserPreferences
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.home.HomeActivity
import com.cyvatro.rabex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast

/** The PIN keypad where the app uses it: unlocking the app on its landing screen. */
@RunWith(RobolectricTestRunner::class)
class PinKeypadTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun theKeypadUnlocksTheAppWithTheStoredPin() {
        app.signIn()
        val context = RuntimeEnvironment.getApplication()
        UserPreferences(context).setCount(123456)
        // A device without a fingerprint: the app asks for the PIN.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.binding<ActivityHomeBinding>(home).mainButton.performClick()
        app.until("the PIN screen") { home.supportFragmentManager.findFragmentByTag("login_pincode")?.isResumed == true }
        val pin = DataBindingUtil.getBinding<PinCodeBinding2>(home.supportFragmentManager.findFragmentByTag("login_pincode")!!.requireView())!!
        val keys = listOf(pin.button0, pin.button1, pin.button2, pin.button3, pin.button4, pin.button5, pin.button6,
            pin.button7, pin.button8, pin.button9)
        fun type(digits: String) = digits.forEach { keys[it - '0'].performClick() }

        type("123459")
        app.until("the wrong PIN refused") { ShadowToast.getTextOfLatestToast() == home.getString(R.string.error_pincode) }
        assertNull(app.next(home))
        type("12345")
        pin.buttonClear.performClick()
        type("56")
        app.until("the main screen") { app.next(home) == MainActivity::class.java.name }
    }
}
