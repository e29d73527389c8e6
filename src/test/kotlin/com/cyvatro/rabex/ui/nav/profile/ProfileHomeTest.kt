package com.cyvatro.rabex.ui.nav.profile

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AlertDialog
import app.databinding.ProfileHomeBinding
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileHomeTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun homeShowsTheUserItsLinksAndShareAndLogsOut() {
        app.signIn()
        val main = app.openTab(R.id.profile_nav)
        val home = app.screen<ProfileHomeBinding>(main)
        app.until("the user's mobile") { home.emailText.text.toString() == "09120000001" }

        // A browser to open the links in.
        val browser = ComponentName("browser.example", "browser.example.Main")
        shadowOf(main.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        home.statusRow.root.performClick()
        assertEquals("https://exchange.example/help/", shadowOf(main).nextStartedActivity.dataString)
        home.levelRow.root.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!
            .startsWith("https://p.exchange.example/goftino-app/firstName/lastname/09120000001/"))

        home.footerRow.root.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.until("the session ends") { synchronized(app.server.state) { app.server.state.sessions.isEmpty() } }
        app.until("the landing screen") { app.next(main) == HomeActivity::class.java.name }
    }
}
