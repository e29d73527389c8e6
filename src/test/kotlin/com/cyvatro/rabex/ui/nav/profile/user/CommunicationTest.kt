/*
 * Checks setting the user's e-mail from the profile's communication screen, each change confirmed
 * by the second factor the user has at that moment and then by a code sent to the new address. The
 * local change helper walks one change from the profile home through the form, the factor screen
 * and the e-mail code. Between the two codes it runs a callback that alters the user record under
 * a lock on app.server.state. The three calls chain, each setting the factor the next change is
 * confirmed with. The second test checks the form's own address check and a refused e-mail code.
 */
package com.cyvatro.rabex.ui.nav.profile.user

import android.widget.EditText
import androidx.databinding.ViewDataBinding
import app.databinding.ProfileHomeBinding
import app.databinding.ProfileVerifyGaBinding
import app.databinding.SetEmailBinding
import app.databinding.UserCommunicationBinding
import app.databinding.UserInfoBinding
import app.databinding.VerifyEmailBinding
import app.databinding.VerifySmsCodeBinding
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommunicationTest {
    private val app = AppRun()
    private val phone = "09120000001"

    @After
    fun stop() = app.stop()

    /**
     * getValue throws NoSuchElementException if no user has this phone.
     */
    private fun user() = app.server.state.users.getValue(phone)

    @Test
    fun theEmailIsSetWithTheSecondFactorBySmsThenEmailThenGa() {
        app.signIn()
        val main = app.openTab(R.id.profile_nav)

        /** Sets the address, confirms the change on the factor's screen, then types the code sent to the new address. */
        fun <T : ViewDataBinding> change(email: String, screen: Int, field: (T) -> EditText, code: () -> String?,
                                         nextFactor: () -> Unit) {
            // Each change starts from the profile home, so change ends by pressing back on the
            // communication screen.
            app.tapText(app.at<ProfileHomeBinding>(main, R.id.profileHomeFragment).root, R.string.title_profile_user_info)
            // headerText on the communication screen opens the set-email form.
            app.at<UserCommunicationBinding>(main, R.id.userCommunicationFragment).headerText.performClick()
            val form = app.at<SetEmailBinding>(main, R.id.setEmailFragment)
            form.etEmail.setText(email)
            form.includeProgress.submitButton.performClick()
            // The factor screen is given by its destination id, and field picks its code input
            // from binding T; code is called only after submitting, so it reads the code that the
            // submission made the server send.
            field(app.at(main, screen)).setText(code())
            val verify = app.at<VerifyEmailBinding>(main, R.id.verifyEmailFragment)
            // The user turns on the next factor elsewhere; the session refreshed after the change carries it.
            synchronized(app.server.state) { nextFactor() }
            verify.emailInput.setText(app.server.lastOtp(email))
            // The change counts as done once emailText shows the new address and the record holds
            // it.
            val communication = app.at<UserInfoBinding>(main, R.id.userCommunicationFragment)
            app.until("$email shown") { communication.emailText.text.toString() == email }
            assertEquals(email, user().email)
            communication.toolbar.backButton.performClick()
        }
        change<VerifySmsCodeBinding>("first@mail.example", R.id.userVerifySmsMfaFragment, { it.smsInput },
            { app.server.lastOtp(phone) }) { user().mfa = listOf("sms", "email") }
        // Confirmed by the code at the first address; the callback sets ga as second factor and
        // gives the user a GA secret, so app.server.gaCode can supply the third change's code.
        change<VerifyEmailBinding>("second@mail.example", R.id.userVerifyEmailMfaFragment, { it.emailInput },
            { app.server.lastOtp("first@mail.example") }) {
            user().mfa = listOf("sms", "ga")
            user().gaSecret = ByteArray(10) { it.toByte() }
        }
        // Confirmed by the authenticator code; nothing changes on the record afterwards.
        change<ProfileVerifyGaBinding>("third@mail.example", R.id.userVerifyGaMfaFragment, { it.codeEdit },
            { app.server.gaCode(phone) }) { }
    }

    @Test
    fun anInvalidAddressIsNotSentAndAWrongCodeLeavesTheEmailAsItWas() {
        app.signIn()
        val main = app.openTab(R.id.profile_nav)
        app.tapText(app.screen<ProfileHomeBinding>(main).root, R.string.title_profile_user_info)
        // A user without an e-mail taps the line that offers to add one.
        app.tapText(app.at<UserCommunicationBinding>(main, R.id.userCommunicationFragment).root, R.string.title_profile_add_email)
        val form = app.at<SetEmailBinding>(main, R.id.setEmailFragment)
        // The form refuses this address itself with email_error, read right after the click.
        form.etEmail.setText("user@mail")
        form.includeProgress.submitButton.performClick()
        assertEquals(main.getString(R.string.email_error), ShadowToast.getTextOfLatestToast())
        form.etEmail.setText("user@mail.example")
        form.includeProgress.submitButton.performClick()
        app.at<VerifySmsCodeBinding>(main, R.id.userVerifySmsMfaFragment).smsInput.setText(app.server.lastOtp(phone))
        val code = app.at<VerifyEmailBinding>(main, R.id.verifyEmailFragment)
        // The sent code plus one, wrapped at a million and padded to six digits, always differs
        // from it: 123456 becomes 123457 and 999999 becomes 000000.
        code.emailInput.setText("%06d".format((app.server.lastOtp("user@mail.example")!!.toInt() + 1) % 1_000_000))
        app.until("the server's message") { ShadowToast.getTextOfLatestToast() == "the code is wrong" }
        // The refused code leaves the record's e-mail empty, as it was.
        assertEquals("", user().email)
        // Back leaves the code step for the step before it.
        code.walletHeader.backButton.performClick()
        app.reach(main, R.id.userVerifySmsMfaFragment)
    }
}
