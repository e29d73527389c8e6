/*
 * Checks the profile tab's home, referral and user-level screens against users seeded in
 * app.server.state. Each test signs in, changes the server state under its lock where needed,
 * opens the tab and waits for the bound views to show the values. Links leave the app as started
 * activities, which Robolectric records and hands back through shadowOf(main).nextStartedActivity.
 */
package com.cyvatro.rabex.ui.nav.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import app.databinding.FragmentReferralBinding
import app.databinding.IconLabelBinding
import app.databinding.ProfileHomeBinding
import app.databinding.UserLevelsBindingImpl
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.text.DecimalFormat

@RunWith(RobolectricTestRunner::class)
class ProfileHomeTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun homeShowsTheUserItsLinksAndShare() {
        app.signIn()
        val main = app.openTab(R.id.profile_nav)
        val home = app.screen<ProfileHomeBinding>(main)
        app.until("the user's mobile") { home.emailText.text.toString() == "09120000001" }

        // A browser to open the links in.
        val browser = ComponentName("browser.example", "browser.example.Main")
        // Registers an activity with an https VIEW filter in the shadow package manager, so the
        // link intents resolve to it.
        shadowOf(main.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        app.tapText(home.root, R.string.title_profile_guide)
        // nextStartedActivity returns the next started intent and removes it, so the second read
        // gets the support link.
        assertEquals("https://exchange.example/help/", shadowOf(main).nextStartedActivity.dataString)
        app.tapText(home.root, R.string.title_profile_support)
        // The support link carries the signed-in user's mobile number in its path.
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!
            .startsWith("https://p.exchange.example/goftino-app/firstName/lastname/09120000001/"))
    }

    @Test
    fun referralShowsTheCodeLinkCountAndProfit() {
        app.signIn()
        // Both added users name this code as their referrer, which makes the expected count 2.
        val code = app.server.state.users.getValue("09120000001").referralCode
        app.server.addUser("09120000002", "Secret#123", referrer = code)
        app.server.addUser("09120000003", "Secret#123", referrer = code)
        // The lock is taken because the server's threads read the same state.
        synchronized(app.server.state) {
            app.server.state.users.getValue("09120000001").incomes += mapOf("asset" to "TMN", "quantity" to "125000")
        }
        val main = app.openTab(R.id.profile_nav)
        app.tapText(app.screen<ProfileHomeBinding>(main).root, R.string.title_profile_referral)
        val referral = app.at<FragmentReferralBinding>(main, R.id.referralFragment)
        // The profit in the app's locale (Persian digits).
        val profit = DecimalFormat("#,###").format(125000)
        app.until("the count and profit") {
            referral.rewardValue.text.toString() == "2" && referral.codeLabel.text.toString() == profit }
        assertEquals(code, referral.codeValue.text.toString())
        assertEquals("https://p.exchange.example/auth/register/$code", referral.levelValue.text.toString())
    }

    @Test
    fun userLevelsShowTheTiersTheFeeAndTheTradedSum() {
        app.signIn()
        // The traded volume is set under the state lock; the level screen shows it without
        // grouping.
        synchronized(app.server.state) { app.server.state.users.getValue("09120000001").volume = BigDecimal("120000000") }
        val main = app.openTab(R.id.profile_nav)
        val home = app.screen<ProfileHomeBinding>(main)
        // The user-level row shows the user's tier.
        assertEquals(main.getString(R.string.tier_1_title), (home.kycRow as IconLabelBinding).badgeView.text.toString())
        app.tapText(home.root, R.string.title_profile_user_level)
        // Bound as the Impl class because mboundView4 is a field of that class.
        val levels = app.at<UserLevelsBindingImpl>(main, R.id.userLevelFragment)
        // The fee of the user's tier (0), the first tier's range and the sum the stand-in holds.
        app.until("the tiers and the sum") { levels.tierDescription.text.contains("0.3") &&
            levels.level1.priceText.text.isNotEmpty() && levels.mboundView4.text.toString() == "120000000" }
    }
}
