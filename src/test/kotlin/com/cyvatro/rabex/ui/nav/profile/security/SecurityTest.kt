/*
 * Runs the profile's security flows through the app under Robolectric and checks both the screens
 * and the user record held by app.server. Each test signs in, opens the security overview through
 * overview and taps through the screens, reading one-time codes from app.server as they are sent;
 * passwordChangeSmsStep builds on overview for the password tests. Results are checked on the
 * record fetched by user(), which reads it under a lock on app.server.state, the same object the
 * tests lock when they change the record directly. The next helper must be called before the
 * action that sends a code, because it records the code already there at call time.
 */
package com.cyvatro.rabex.ui.nav.profile.security

import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.databinding.ChangePasswordBinding
import app.databinding.FragmentGaDownloadBinding
import app.databinding.HomeScreenBinding
import app.databinding.PinCodeBinding
import app.databinding.ActionSheetBinding
import app.databinding.GenerateGaQrCodeBinding
import app.databinding.ProfileHomeBinding
import app.databinding.ProfileSecurityOverviewBinding
import app.databinding.ProfileVerifyGaBinding
import app.databinding.VerifyEmailBinding
import app.databinding.VerifySmsCodeBinding
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.login.UserAuthActivity
import com.cyvatro.rabex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    private val app = AppRun()
    /**
     * The phone keys the user in app.server.state.users and the codes lastOtp and gaCode return.
     */
    private val phone = "09120000001"

    @After
    fun stop() = app.stop()

    /**
     * getValue throws NoSuchElementException if no user has this phone.
     */
    private fun user() = synchronized(app.server.state) { app.server.state.users.getValue(phone) }

    /** The code the stand-in sends next to a phone or address, once it is sent. */
    private fun next(to: String, before: String? = app.server.lastOtp(to)): () -> String = {
        app.until("a new code to $to") { app.server.lastOtp(to) != before }
        app.server.lastOtp(to)!!
    }

    /**
     * The main lambda defaults to opening the profile tab on AppRun's own activity; the PIN test
     * passes one that opens it on an activity it built itself, so it can pause and resume that
     * activity later.
     */
    private fun overview(main: () -> MainActivity = { app.openTab(R.id.profile_nav) }): Pair<MainActivity, ProfileSecurityOverviewBinding> {
        app.signIn()
        val main = main()
        // The privacy-setting row on the profile home leads to the security overview, whose
        // binding is returned with the activity.
        app.tapText(app.screen<ProfileHomeBinding>(main).root, R.string.title_profile_privacy_setting)
        return main to app.at(main, R.id.profileSecurityOverviewFragment)
    }

    /** A password change sent from the form, at the SMS step that the stand-in asks for. */
    private fun passwordChangeSmsStep(): Pair<MainActivity, VerifySmsCodeBinding> {
        val (main, security) = overview()
        app.tapText(security.root, R.string.title_header_change_password)
        val form = app.at<ChangePasswordBinding>(main, R.id.profileChangePasswordFragment)
        // The current password must be the user's, Secret#123, which the mismatch test asserts is
        // kept when the change is refused.
        form.currentPasswordInput.setText("Secret#123")
        form.newPasswordInput.setText("Better#456")
        form.confirmInput.setText("Better#456")
        // Submitting does not change the password yet: the SMS step returned here has to be
        // completed first.
        form.progressBar.submitButton.performClick()
        return main to app.at(main, R.id.profileVerifySmsFragment)
    }

    @Test
    fun thePasswordChangesOnceTheSmsCodeConfirmsIt() {
        val (main, step) = passwordChangeSmsStep()
        // A full code sends itself.
        step.smsInput.setText(app.server.lastOtp(phone))
        // A finished change ends on the sign-in activity: the condition compares the next started
        // activity's class name with UserAuthActivity.
        app.until("the sign-in screen") { app.next(main) == UserAuthActivity::class.java.name }
        assertEquals("Better#456", user().password)
    }

    @Test
    fun resendOnThePasswordChangesSmsStepSendsANewCodeAndTheOldOneNoLongerHolds() {
        val (main, step) = passwordChangeSmsStep()
        // old is read before the resend, so next can wait for a different code and the test can
        // type the outdated one afterwards.
        val old = app.server.lastOtp(phone)
        val code = next(phone, old)
        // Tapping the timer text asks for a new code; code() returns it once lastOtp for the phone
        // differs from old.
        step.timerText.performClick()
        val resent = code()
        // The outdated code must be refused with the server's message; only the resent code
        // completes the change.
        step.smsInput.setText(old)
        app.until("the server's message") { ShadowToast.getTextOfLatestToast() == "the code is wrong" }
        step.smsInput.setText(resent)
        app.until("the sign-in screen") { app.next(main) == UserAuthActivity::class.java.name }
        assertEquals("Better#456", user().password)
    }

    @Test
    fun aMismatchedRepeatIsNotSentAndAWrongCurrentPasswordShowsTheServersMessage() {
        val (main, security) = overview()
        app.tapText(security.root, R.string.title_header_change_password)
        val form = app.at<ChangePasswordBinding>(main, R.id.profileChangePasswordFragment)
        form.currentPasswordInput.setText("Wrong#123")
        form.newPasswordInput.setText("Better#456")
        form.confirmInput.setText("Better#457")
        form.progressBar.submitButton.performClick()
        // The repeat differs from the new password by one character, so the form refuses it
        // itself; the toast is checked right after the click, without waiting.
        assertEquals(main.getString(R.string.message_failed_repeat_password), ShadowToast.getTextOfLatestToast())
        // With the repeat corrected the form is sent; the server refuses the wrong current
        // password and the stored one stays Secret#123.
        form.confirmInput.setText("Better#456")
        form.progressBar.submitButton.performClick()
        app.until("the server's message") { ShadowToast.getTextOfLatestToast() == "the current password is wrong" }
        assertEquals("Secret#123", user().password)
    }

    @Test
    fun gaEmailAndSmsAreTurnedOnEachConfirmedByTheFactorBefore() {
        val (main, security) = overview()
        // Google Authenticator, confirmed by SMS: the app download page, the key as a QR code, the first code.
        app.tapText(security.root, R.string.title_mfa_ga)
        // Turning on Google Authenticator first asks for the SMS code.
        app.at<VerifySmsCodeBinding>(main, R.id.profileVerifySmsFragment).smsInput.setText(app.server.lastOtp(phone))
        val download = app.at<FragmentGaDownloadBinding>(main, R.id.gaDownloadFragment)
        // The page has asked the stand-in for the key; the user reads on until it is there.
        val model = ViewModelProvider(app.host(main).navController.getBackStackEntry(R.id.profile_security_nav))
            .get(ProfileSecurityViewModel::class.java)
        // The view model is taken from the profile_security_nav back-stack entry; the download
        // button is pressed only once its userGaLiveData holds the key.
        app.until("the key") { model.userGaLiveData.value != null }
        download.downloadButton.performClick()
        val qr = app.at<GenerateGaQrCodeBinding>(main, R.id.generateGaQrCodeFragment)
        // The QR screen's text must be the base32 form of the pending GA secret on the record, and
        // its image must be a drawn bitmap.
        assertEquals(standin.base32(user().pendingGa!!), qr.messageText.text.toString())
        assertNotNull((qr.qrImage.drawable as BitmapDrawable).bitmap)
        qr.generateButton.performClick()
        // The first authenticator code completes the setup; the factors then read sms, ga.
        app.at<ProfileVerifyGaBinding>(main, R.id.profileVerifyGaFragment).codeEdit.setText(app.server.gaCode(phone))
        // Reassigned after each flow returns, so tapText works on the overview currently shown.
        var overview = app.at<ProfileSecurityOverviewBinding>(main, R.id.profileSecurityOverviewFragment)
        assertEquals(listOf("sms", "ga"), user().mfa)

        // E-mail, confirmed by the GA code.
        synchronized(app.server.state) { user().email = "user@mail.example" }
        // The address is set on the record directly, under the state lock; next records the code
        // present before the e-mail row is tapped.
        val emailCode = next("user@mail.example")
        app.tapText(overview.root, R.string.title_mfa_email)
        // E-mail is confirmed first by the current second factor, the authenticator code, then by
        // the code sent to the address; e-mail then replaces ga.
        app.at<ProfileVerifyGaBinding>(main, R.id.profileVerifyGaFragment).codeEdit.setText(app.server.gaCode(phone))
        app.at<VerifyEmailBinding>(main, R.id.profileVerifyEmailFragment).emailInput.setText(emailCode())
        overview = app.at(main, R.id.profileSecurityOverviewFragment)
        app.until("e-mail is the second factor") { user().mfa == listOf("sms", "email") }

        // SMS alone again, confirmed by the e-mail code.
        val smsCode = next(phone)
        app.tapText(overview.root, R.string.title_mfa_phone_number)
        // SMS alone is confirmed first by the e-mail code, read directly, then by the fresh SMS
        // code smsCode waits for.
        app.at<VerifyEmailBinding>(main, R.id.profileVerifyEmailFragment)
            .emailInput.setText(app.server.lastOtp("user@mail.example"))
        app.at<VerifySmsCodeBinding>(main, R.id.profileVerifySmsFragment).smsInput.setText(smsCode())
        app.at<ProfileSecurityOverviewBinding>(main, R.id.profileSecurityOverviewFragment)
        app.until("SMS is the only factor") { user().mfa == listOf("sms") }
    }

    @Test
    fun aFactorTurnsOnAfterThePasswordFormWasOpenedAndLeft() {
        val (main, security) = overview()
        app.tapText(security.root, R.string.title_header_change_password)
        // Opening the password form and leaving by its back button must not stop the GA flow: the
        // test passes once the download page is reached.
        app.at<ChangePasswordBinding>(main, R.id.profileChangePasswordFragment).toolbar.backButton.performClick()
        val back = app.at<ProfileSecurityOverviewBinding>(main, R.id.profileSecurityOverviewFragment)
        app.tapText(back.root, R.string.title_mfa_ga)
        app.at<VerifySmsCodeBinding>(main, R.id.profileVerifySmsFragment).smsInput.setText(app.server.lastOtp(phone))
        app.at<FragmentGaDownloadBinding>(main, R.id.gaDownloadFragment)
    }

    @Test
    fun aPinSetInTheSettingsIsAskedByTheLockAfterTenMinutesAway() {
        // The controller is built here so the test can drive the activity's pause, stop, start and
        // resume itself.
        val activity = Robolectric.buildActivity(MainActivity::class.java)
        val (main, security) = overview { app.openTab(R.id.profile_nav, activity.setup().get()) }
        // kycText on the overview opens the PIN setup.
        security.kycText.performClick()
        app.typePin(app.at<PinCodeBinding>(main, R.id.securityPinCodeFragment).root, "246810")
        // The repeat step uses the same PinCodeBinding layout, so the test records the first
        // step's fragment and waits for a different, resumed one before typing again.
        val first = app.shown(main)
        app.until("the repeat step") { app.shown(main) !== first && app.shown(main).isResumed }
        app.typePin(app.screen<PinCodeBinding>(main).root, "246810")
        app.at<ProfileSecurityOverviewBinding>(main, R.id.profileSecurityOverviewFragment)

        // Eleven minutes in the background (the activity reads the wall clock, so its pause time is moved back):
        // the lock refuses a wrong PIN, takes the one just set and opens the tabs again on the tab left.
        activity.pause().stop()
        // pausedAtMillis is set eleven minutes back: with now at 1,000,000,000 ms it becomes
        // 1,000,000,000 − 660,000 = 999,340,000, past the ten-minute limit when the activity
        // resumes.
        MainActivity::class.java.getDeclaredField("pausedAtMillis").apply { isAccessible = true }
            .setLong(main, System.currentTimeMillis() - Duration.ofMinutes(11).toMillis())
        activity.start().resume()
        val lock = app.at<ActionSheetBinding>(main, R.id.pinCodeFragment)
        val tab = app.binding<HomeScreenBinding>(main).bottomNav.menu.findItem(R.id.profile_nav)
        // While the lock shows, the bottom navigation's profile item is disabled.
        assertFalse(tab.isEnabled)
        app.typePin(lock.root, "135790")
        assertEquals(main.getString(R.string.error_pincode), ShadowToast.getTextOfLatestToast())
        // A wrong PIN shows error_pincode and leaves navigation on pinCodeFragment.
        assertEquals(R.id.pinCodeFragment, app.host(main).navController.currentDestination!!.id)
        app.typePin(lock.root, "246810")
        app.until("the tabs are back") { tab.isEnabled }
        // The current destination may sit inside the profile graph, so the check walks up its
        // parents until null and accepts any with the id profile_nav.
        app.until("the profile tab again") {
            generateSequence(app.host(main).navController.currentDestination) { it.parent }.any { it.id == R.id.profile_nav }
        }
    }

    @Test
    fun theChangePasswordFormReadsEachPasswordFromTheFieldShownForIt() {
        val (main, security) = overview()
        app.tapText(security.root, R.string.title_header_change_password)
        val form = app.at<ChangePasswordBinding>(main, R.id.profileChangePasswordFragment)
        // Typed as a user does, into the current, new and repeat fields in the order the screen shows them.
        form.root.requireViewById<TextView>(R.id.currentPasswordInput).text = "Secret#123"
        form.root.requireViewById<TextView>(R.id.new_password_input).text = "Better#456"
        form.root.requireViewById<TextView>(R.id.repeat_password_input).text = "Better#456"
        form.progressBar.submitButton.performClick()
        app.at<VerifySmsCodeBinding>(main, R.id.profileVerifySmsFragment).smsInput.setText(app.server.lastOtp(phone))
        app.until("the sign-in screen") { app.next(main) == UserAuthActivity::class.java.name }
        assertEquals("Better#456", user().password)
    }
}
