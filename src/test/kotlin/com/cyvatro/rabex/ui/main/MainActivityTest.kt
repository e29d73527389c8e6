/*
 * Signs in, opens the profile tab, taps its footer row and confirms the dialog. The test then
 * checks that the server holds no session and that a new home screen's main button leads to
 * sign-in again instead of the main screen.
 */
package com.cyvatro.rabex.ui.main

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.databinding.ActivityHomeBinding
import app.databinding.ProfileHomeBinding
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.home.HomeActivity
import com.cyvatro.rabex.ui.login.UserAuthActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The main screen's logout (SecurityTest follows the lock after a while in the background). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun logoutEndsTheSessionAndLeadsBackToSignIn() {
        app.signIn()
        val main = app.openTab(R.id.profile_nav)
        app.screen<ProfileHomeBinding>(main).footerRow.root.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.started(main, HomeActivity::class.java)
        // An empty session list shows that the session was ended on the server too.
        assertTrue(app.server.state.sessions.isEmpty())
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        app.binding<ActivityHomeBinding>(home).mainButton.performClick()
        app.started(home, UserAuthActivity::class.java)
    }
}
