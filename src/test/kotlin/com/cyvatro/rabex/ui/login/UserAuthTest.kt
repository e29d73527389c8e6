/*
 * Runs the sign-in screens of UserAuthActivity against app.server. Each test adds a user with a
 * phone number and password, reads the codes the server sent through lastOtp or gaCode, and types
 * them in. Each path ends when MainActivity starts or the host's navController reaches an expected
 * destination id. userWith gives a user SMS plus one other second factor and an email address.
 * Toasts are read through ShadowToast to check the server's error messages.
 */
package com.cyvatro.rabex.ui.login

import android.os.Looper
import android.view.View
import app.databinding.EmailFormBinding
import app.databinding.FormActionBinding
import app.databinding.FormInputBinding
import app.databinding.FormWithImagesBinding
import app.databinding.LoadingButtonBinding
import app.databinding.LoginFormBinding
import app.databinding.PasswordBinding
import app.databinding.PhoneVerifyBinding
import app.databinding.PhoneVerifyFormBinding
import app.databinding.RegisterFormBinding2
import app.databinding.TextInputFormBinding
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.main.MainActivity
import im.crisp.client.ChatActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sign-in screens: the SMS code's resend, the second factors other than SMS, registration, a forgotten password, the sign-in errors. */
@RunWith(RobolectricTestRunner::class)
class UserAuthTest {
    private val app = AppRun()
    private val phone = "09120000002"

    @After
    fun stop() = app.stop()

    /**
     * The user's factors are SMS followed by the given one. The tests expect that second factor's
     * screen, not the SMS step, after the password.
     */
    private fun userWith(factor: String) = app.server.addUser(phone, "Secret#123").also {
        app.server.state.users.getValue(phone).apply { email = "user@example.com"; mfa = listOf("sms", factor) }
    }

    @Test
    fun signInWithTheEmailedCodeAndTheStepsHelpOpensTheChat() {
        userWith("email")
        val auth = app.logIn(phone, "Secret#123")
        app.reach(auth, R.id.emailAuthFragment)
        val step = app.screen<EmailFormBinding>(auth)
        // The step shows the email address that userWith stored on the server.
        assertEquals("user@example.com", step.emailForm!!.email)
        // While the countdown runs, the help link shows its support text and the resend button waits.
        assertTrue(step.emailFormTitle.isShown && step.emailFormTitle.text.contains(auth.getString(R.string.call_support_title_sub)))
        // The resend button is GONE, not just hidden, while the countdown runs.
        assertEquals(View.GONE, step.submitButton.visibility)
        step.emailFormTitle.performClick()
        app.started(auth, ChatActivity::class.java)
        // Entering the code is enough to sign in: no button is pressed, and the resend button is
        // not shown.
        step.emailInputVerifyAuth.setText(app.typed(app.server.lastOtp("user@example.com")))
        app.started(auth, MainActivity::class.java)
    }

    @Test
    fun signInWithTheAuthenticatorCodeAndTheStepsHelpOpensTheChat() {
        userWith("ga")
        // The authenticator secret is set before sign-in, and the code typed below is read with
        // gaCode for the same user.
        app.server.state.users.getValue(phone).gaSecret = ByteArray(10) { it.toByte() }
        val auth = app.logIn(phone, "Secret#123")
        app.reach(auth, R.id.googleAuthFragment)
        val step = app.screen<TextInputFormBinding>(auth)
        assertTrue(step.messageView.isShown && step.messageView.text.contains(auth.getString(R.string.call_support_title_sub)))
        step.messageView.performClick()
        app.started(auth, ChatActivity::class.java)
        step.googleInputVerifyAuth.setText(app.typed(app.server.gaCode(phone)))
        app.started(auth, MainActivity::class.java)
    }

    @Test
    fun theSmsCodeIsResentOnceTheCountdownEnds() {
        app.server.addUser(phone, "Secret#123")
        val auth = app.logIn(phone, "Secret#123")
        val step = app.at<PhoneVerifyBinding>(auth, R.id.phoneNumberAuthFragment)
        // The first code is kept so that the resent one can be told apart from it.
        val first = app.server.lastOtp(phone)
        // The countdown starts at two minutes, its seconds in two digits, and runs down; Resend waits for zero.
        val start = step.titleView2.text.toString()
        // (?U) lets \d match any Unicode digit, so the countdown, for example 1:59, passes in
        // Latin or Farsi digits.
        assertTrue(start, Regex("(?U).*\\d:\\d\\d").matches(start))
        val clock = shadowOf(Looper.getMainLooper())
        clock.idleFor(Duration.ofSeconds(5))
        assertNotEquals(start, step.titleView2.text.toString())
        assertFalse(step.submitButton.isShown)
        // 5 + 130 = 135 seconds have now passed, beyond the two-minute countdown, so Resend shows
        // and the countdown text is hidden.
        clock.idleFor(Duration.ofSeconds(130))
        assertTrue(step.submitButton.isShown && !step.titleView2.isShown)
        step.submitButton.performClick()
        app.until("a new code") { app.server.lastOtp(phone) != first }
        // Resending starts a new countdown, so Resend is hidden again.
        assertFalse(step.submitButton.isShown)
        step.phonenumberInputVerifyAuth.setText(app.typed(app.server.lastOtp(phone)))
        app.started(auth, MainActivity::class.java)
    }

    @Test
    fun theSignInButtonTakesNoSecondPressWhileTheSignInIsUnderWay() {
        app.server.addUser(phone, "Secret#123")
        val auth = app.logIn(phone, "Secret#123")
        val login = app.screen<LoginFormBinding>(auth)
        // Applies pending data-binding changes at once, so the views show the in-progress sign-in
        // state.
        login.executePendingBindings()
        assertEquals(View.VISIBLE, (login.toolbar as LoadingButtonBinding).progressIndicator.visibility)
        // While the request is under way, the spinner shows and submit is disabled, so a second
        // press does nothing.
        assertFalse(login.toolbar.submitButton.isEnabled)
        // Once the request returns, sign-in still moves on to the SMS step.
        app.reach(auth, R.id.phoneNumberAuthFragment)
    }

    private fun authScreens() = Robolectric.buildActivity(UserAuthActivity::class.java).setup().get()

    @Test
    fun registerWithThePhoneCode() {
        val auth = authScreens()
        // On the login form, loginButton opens registration.
        app.screen<LoginFormBinding>(auth).loginButton.performClick()
        app.reach(auth, R.id.registerFragment)
        app.screen<RegisterFormBinding2>(auth).apply {
            nameInput.setText("Sara")
            lastnameInput.setText("Karimi")
            phoneInput.setText(phone)
            registerPasswordInput.setText("Secret#123")
            // The agreement box is ticked before submitting the registration.
            agreeCheckBox.isChecked = true
            toolbar.submitButton.performClick()
        }
        app.reach(auth, R.id.verifyPhoneNumberOtpFragment)
        app.screen<FormActionBinding>(auth).verifyAuthInputOtp.setText(app.server.lastOtp(phone))
        app.started(auth, MainActivity::class.java)
        // The server's record shows the phone as verified and holds the names and password as
        // typed.
        app.server.state.users.getValue(phone).apply {
            assertTrue(verified)
            assertEquals("Sara Karimi Secret#123", "$firstName $lastName $password")
        }
    }

    @Test
    fun aForgottenPasswordIsResetWithThePhoneCodeAndTheNewOneSignsIn() {
        app.server.addUser(phone, "Secret#123")
        val auth = authScreens()
        // On the login form, guestButton opens the forgotten-password flow.
        app.screen<LoginFormBinding>(auth).guestButton.performClick()
        app.reach(auth, R.id.forgetPasswordPhoneNumberFragment)
        app.screen<PhoneVerifyFormBinding>(auth).apply {
            verifyAuthInputPhone.setText(phone)
            submitButton.submitButton.performClick()
        }
        app.reach(auth, R.id.forgetPasswordOtpFragment)
        app.screen<FormInputBinding>(auth).verifyForgetOpt.setText(app.server.lastOtp(phone))
        app.reach(auth, R.id.changePasswordFragment)
        app.screen<PasswordBinding>(auth).apply {
            passwordInput.setText("Newer#456")
            repeatPasswordInput.setText("Newer#456")
            includeButton.submitButton.performClick()
        }
        app.reach(auth, R.id.loginFragment)
        // The reset steps are gone from behind the new sign-in screen.
        assertNull(app.host(auth).navController.previousBackStackEntry)
        // Passing auth signs in on the same activity instead of a new one.
        app.logIn(phone, "Newer#456", auth)
        app.reach(auth, R.id.phoneNumberAuthFragment)
    }

    @Test
    fun aWrongPasswordOrCodeShowsTheServersMessageAndAnEmptyFieldIsNotSent() {
        app.server.addUser(phone, "Secret#123")
        val auth = app.logIn(phone, "Wrong#123")
        // The toast's text is the server's own message, not an app string.
        app.until("the server's message") { ShadowToast.getTextOfLatestToast() == "the phone number or password is wrong" }
        val login = app.screen<LoginFormBinding>(auth)
        login.passwordInput.setText("")
        login.toolbar.submitButton.performClick()
        // An empty password gets the app's own error and no request, and the screen stays on the
        // login form.
        assertEquals(auth.getString(R.string.login_auth_input_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, app.host(auth).navController.currentDestination!!.id)

        app.logIn(phone, "Secret#123", auth)
        app.reach(auth, R.id.phoneNumberAuthFragment)
        val code = app.server.lastOtp(phone)!!.toInt()
        // Adding 1 modulo 1,000,000 always gives a different six-digit code. For example, 999999
        // becomes 000000 and 000123 becomes 000124.
        app.screen<FormWithImagesBinding>(auth).phonenumberInputVerifyAuth.setText("%06d".format((code + 1) % 1_000_000))
        app.until("the server's message") { ShadowToast.getTextOfLatestToast() == "the code is wrong" }
        // A wrong code leaves the screen on the SMS step.
        assertEquals(R.id.phoneNumberAuthFragment, app.host(auth).navController.currentDestination!!.id)
    }
}
