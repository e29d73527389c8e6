/*
 * Runs the KYC levels of the profile tab end to end. It covers level one with an identity picture,
 * level two with an address from pickers and a selfie, the address checks, and a picker sheet that
 * survives recreation. overview signs in at a chosen level and opens the KYC overview; pickPicture
 * returns a JPEG through the gallery chooser; levelOneForm chains both for a level-zero user.
 * Screens are reached with app.at, and the server's record is read through user().
 */
package com.cyvatro.rabex.ui.nav.profile.kyc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.AddressLevelTwoBinding
import app.databinding.CompleteLevelBinding
import app.databinding.CompleteLevelOneBinding
import app.databinding.CompleteLevelTwoGuideBinding
import app.databinding.ProfileHomeBinding
import app.databinding.ProfileKycBinding
import app.databinding.SelectAddressBinding
import app.factory.KycLevel
import com.cyvatro.rabex.AppRun
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.main.MainActivity
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class KycTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Reads without the state lock, after the waits have let the requests finish.
     */
    private fun user() = app.server.state.users.getValue("09120000001")

    /**
     * kycLevel is passed to signIn, so the overview opens at that level.
     */
    private fun overview(kycLevel: Int): Pair<MainActivity, ProfileKycBinding> {
        app.signIn(kycLevel = kycLevel)
        val main = app.openTab(R.id.profile_nav)
        // Granted up front so the gallery path does not stop on a permission request.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The KYC status under the user's name opens the overview.
        app.screen<ProfileHomeBinding>(main).versionText.performClick()
        return main to app.at(main, R.id.profileKycFragment)
    }

    /** Picks a picture from the gallery through the screen's image-source sheet; [picked] false: the gallery returns none. */
    private fun pickPicture(main: MainActivity, source: View, picked: Boolean = true) {
        // source opens the image source dialog, and the gallery entry is clicked on the latest
        // dialog.
        source.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fragment_history_bottom_sheet_gallery)!!.performClick()
        // Takes the started-for-result intents in order until the chooser. The sequence ends on
        // null, so first throws NoSuchElementException if no chooser was started.
        val chooser = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.action == Intent.ACTION_CHOOSER }
        val picture = Uri.parse("content://media/external/images/media/7")
        // A 60 by 40 bitmap compressed to JPEG at quality 90, so the content resolver returns real
        // image bytes for the URI.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(main.contentResolver).registerInputStream(picture, jpeg.toByteArray().inputStream())
        // Delivers RESULT_OK to the chooser's request; with picked false, the returned intent
        // carries no URI.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, if (picked) Intent().setData(picture) else Intent())
    }

    /** The level-one form, opened from the overview of a user at level zero. */
    private fun levelOneForm(): Pair<MainActivity, CompleteLevelOneBinding> {
        val (main, kyc) = overview(kycLevel = 0)
        // BASIC is the value the overview holds for level zero.
        app.until("the overview shows level zero") { kyc.kycInfo?.kycLevel == KycLevel.BASIC }
        kyc.submitButton.performClick()
        return main to app.at<CompleteLevelOneBinding>(main, R.id.completeLevelOneFragment)
    }

    @Test
    fun levelOneSubmittedWithTheIdentityPictureRaisesTheLevel() {
        val (main, one) = levelOneForm()
        pickPicture(main, one.contentContainer)
        // The submit button sits inside an included layout, hence the repeated name.
        one.submitButton.submitButton.performClick()
        val after = app.at<ProfileKycBinding>(main, R.id.profileKycFragment)
        app.until("the overview shows level one") { after.kycInfo?.kycLevel == KycLevel.NORMAL }
        // The binding is cast to KycLevelsBinding to read level0Description, which shows the
        // under-review text.
        assertEquals(main.getString(R.string.title_reviewing_kyc), (after as app.databinding.KycLevelsBinding).level0Description!!.text.toString())
        assertEquals(1, user().kycLevel)
    }

    @Test
    fun aGalleryThatReturnsNoPictureLeavesLevelOneWaitingForOne() {
        val (main, one) = levelOneForm()
        pickPicture(main, one.contentContainer, picked = false)
        one.submitButton.submitButton.performClick()
        // app.at on the level-one form checks that the screen did not move on.
        app.at<CompleteLevelOneBinding>(main, R.id.completeLevelOneFragment)
        assertEquals(0, user().kycLevel)
    }

    @Test
    fun levelTwoTakesTheAddressFromThePickersAndTheSelfie() {
        val (main, kyc) = overview(kycLevel = 1)
        app.until("the overview shows level one") { kyc.kycInfo?.kycLevel == KycLevel.NORMAL }
        // cancelButton on a level-one overview opens level two's address form.
        kyc.cancelButton.performClick()
        val address = app.at<AddressLevelTwoBinding>(main, R.id.completeLevelTwoAddressFragment)
        // Clicks the field and waits for the sheet with this tag to resume. It then types name
        // into the search box, waits for the first row and clicks it.
        fun pick(field: View, tag: String, name: String) {
            field.performClick()
            app.until(tag) { app.host(main).childFragmentManager.findFragmentByTag(tag)?.isResumed == true }
            val sheet = app.host(main).childFragmentManager.findFragmentByTag(tag) as DialogFragment
            val list = DataBindingUtil.getBinding<SelectAddressBinding>(sheet.requireView())!!
            list.searchInput.setText(name)
            app.until("$name listed") { list.addressList.findViewHolderForAdapterPosition(0) != null }
            list.addressList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        // The province is picked before the city.
        pick(address.countryInput, "province_list", "اصفهان")
        pick(address.cityInput, "city_list", "کاشان")
        address.streetInput.setText("Chahar Bagh Street 12")
        // The postal code has ten digits.
        address.postalInput.setText("8715988888")
        address.submitButton.submitButton.performClick()

        app.at<CompleteLevelTwoGuideBinding>(main, R.id.completeLevelTwoGuideFragment).submitInclude.submitButton.performClick()
        val selfie = app.at<CompleteLevelBinding>(main, R.id.completeLevelTwoPicFragment)
        // The selfie screen's footer opens the image source dialog.
        pickPicture(main, selfie.footer)
        selfie.submitButton.submitButton.performClick()
        val after = app.at<ProfileKycBinding>(main, R.id.profileKycFragment)
        app.until("the overview shows level two") { after.kycInfo?.kycLevel == KycLevel.PRO }
        // The server's address map holds the four fields sent by the form.
        assertEquals(mapOf("address" to "Chahar Bagh Street 12", "zipcode" to "8715988888", "province" to "اصفهان",
            "city" to "کاشان"), user().address)
    }

    @Test
    fun theAddressFormNamesWhatIsMissingOrTooShortAndSendsNothing() {
        val (main, kyc) = overview(kycLevel = 1)
        app.until("the overview shows level one") { kyc.kycInfo?.kycLevel == KycLevel.NORMAL }
        kyc.cancelButton.performClick()
        val address = app.at<AddressLevelTwoBinding>(main, R.id.completeLevelTwoAddressFragment)
        address.submitButton.submitButton.performClick()
        // An empty submit sets four errors, read in the order city, province, street, postal code.
        assertEquals(listOf(R.string.error_city, R.string.error_province, R.string.error_address, R.string.error_postal_code)
            .map { main.getString(it) }, listOf(address.cityLayout, address.countryLayout, address.streetLayout,
            address.postalLayout).map { it.error.toString() })
        address.streetInput.setText("Short st.")
        // Nine digits, one short of the ten sent above.
        address.postalInput.setText("871598888")
        address.submitButton.submitButton.performClick()
        assertEquals(main.getString(R.string.error_address_too_short), address.streetLayout.error.toString())
        assertEquals(main.getString(R.string.error_postal_code_length), address.postalLayout.error.toString())
        // The server's address field keeps its earlier value, so nothing was sent.
        assertEquals("", user().address["address"])
    }

    @Test
    fun theProvinceSheetComesBackWhenTheActivityIsRecreated() {
        app.signIn(kycLevel = 1)
        // Built here so the test keeps the controller it needs to recreate the activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.openTab(R.id.profile_nav, activity.get())
        app.screen<ProfileHomeBinding>(main).versionText.performClick()
        val kyc = app.at<ProfileKycBinding>(main, R.id.profileKycFragment)
        app.until("the overview shows level one") { kyc.kycInfo?.kycLevel == KycLevel.NORMAL }
        kyc.cancelButton.performClick()
        app.at<AddressLevelTwoBinding>(main, R.id.completeLevelTwoAddressFragment).countryInput.performClick()
        app.until("the province list") { app.host(main).childFragmentManager.findFragmentByTag("province_list")?.isResumed == true }
        // recreate rebuilds the activity. The wait reads the new activity's host, whose fragment
        // manager restores the tagged sheet.
        activity.recreate()
        app.until("the province list again") {
            app.host(activity.get()).childFragmentManager.findFragmentByTag("province_list")?.isResumed == true
        }
    }
}
