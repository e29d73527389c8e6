package com.cyvatro.rabex.ui.nav.profile

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.bank.AddShebaFragmentArgs
import app.bank.UserBankFragmentDirections
import app.kyc.ui.CompleteLevelOneDirections
import app.kyc.ui.ProfileKycDirections
import app.securitypin.nav.SecurityPinCodeFragmentArgs
import app.securitypin.nav.SettingPinCodeFragmentDirections
import app.user.fragments.ActionDirections
import app.user.fragments.SetEmailFragmentDirections
import app.user.fragments.UserCommunicationDirections
import app.user.fragments.UserVerifyEmailMfaFragmentArgs
import app.user.fragments.UserVerifySmsMfaFragmentArgs
import app.user.fragments.VerifyEmailFragmentDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.CardNumber
import com.cyvatro.rabex.ui.model.UserGa
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.security.nav.DownloadGaDirections
import profile.security.nav.GenerateGaQrCodeFragmentArgs
import profile.security.nav.ProfileSecurityOverviewDirections
import profile.security.nav.ProfileVerifySmsFragmentArgs

/** Follows the profile screens' own Directions and action ids through profile_nav; no fragment is created. */
@RunWith(RobolectricTestRunner::class)
class ProfileNavigationTest {

    @Navigator.Name("fragment")
    class FragmentStandIn : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?,
                              navigatorExtras: Navigator.Extras?) = destination
        override fun popBackStack() = true
    }

    private val nav = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(FragmentStandIn())
        setGraph(R.xml.profile_nav)
    }

    private fun at() = nav.currentDestination!!.id
    private fun args(): Bundle = nav.currentBackStackEntry!!.arguments!!

    @Test
    fun homeOpensEveryProfileSection() {
        val sections = mapOf(
            R.id.action_profileHomeFragment_to_profile_security_nav to R.id.profileSecurityOverviewFragment,
            R.id.action_profileHomeFragment_to_profile_bank_nav to R.id.userBankFragment,
            R.id.action_profileHomeFragment_to_profile_kyc_nav to R.id.profileKycFragment,
            R.id.action_profileHomeFragment_to_user_communication_nav to R.id.userCommunicationFragment,
            R.id.action_profileHomeFragment_to_referralFragment to R.id.referralFragment,
            R.id.action_profileHomeFragment_to_userLevelFragment to R.id.userLevelFragment)
        for ((action, screen) in sections) {
            nav.navigate(action)
            assertEquals(screen, at())
            nav.popBackStack(R.id.profileHomeFragment, false)
        }
    }

    @Test
    fun editingAnIbanHandsTheCardToTheForm() {
        nav.navigate(R.id.action_profileHomeFragment_to_profile_bank_nav)
        val iban = CardNumber("7", "123456789012345678901234", status = 2)
        nav.navigate(UserBankFragmentDirections.actionUserBankFragmentToAddShebaFragment(true, iban))
        assertEquals(R.id.addShebaFragment, at())
        val form = AddShebaFragmentArgs.fromBundle(args())
        assertEquals(true, form.isEdit)
        assertEquals(iban, form.cardNumber)
    }

    @Test
    fun kycLevelsReturnToTheOverview() {
        nav.navigate(R.id.action_profileHomeFragment_to_profile_kyc_nav)
        nav.navigate(ProfileKycDirections.toStartKyc())
        assertEquals(R.id.completeLevelOneFragment, at())
        nav.navigate(CompleteLevelOneDirections.toSuccess())
        assertEquals(R.id.profileKycFragment, at())
        nav.navigate(ProfileKycDirections.toSubmittedKyc())
        nav.navigate(R.id.action_completeLevelTwoAddressFragment_to_completeLevelTwoGuideFragment)
        nav.navigate(R.id.action_completeLevelTwoGuideFragment_to_completeLevelTwoPicFragment)
        nav.navigate(R.id.action_completeLevelTwoPicFragment_to_profileKycFragment)
        assertEquals(R.id.profileKycFragment, at())
        nav.popBackStack()
        assertEquals(R.id.profileHomeFragment, at())
    }

    @Test
    fun securityStepsCarryTheirArguments() {
        nav.navigate(R.id.action_profileHomeFragment_to_profile_security_nav)
        // The password change asks for the second factor through the overview's actions.
        nav.navigate(R.id.action_profileSecurityOverviewFragment_to_profileChangePasswordFragment)
        nav.navigate(ProfileSecurityOverviewDirections.actionToVerifySms(isVerify = true, serviceId = "svc-1"))
        assertEquals(R.id.profileVerifySmsFragment, at())
        assertEquals(ProfileVerifySmsFragmentArgs(true, "svc-1"), ProfileVerifySmsFragmentArgs.fromBundle(args()))
        nav.navigate(R.id.action_global_profileSecurityOverviewFragment)
        nav.navigate(R.id.action_profileSecurityOverviewFragment_to_gaDownloadFragment)
        nav.navigate(DownloadGaDirections.actionToGenerateGaQrCode(UserGa("KEY", "otpauth://totp/x?secret=KEY")))
        assertEquals("KEY", GenerateGaQrCodeFragmentArgs.fromBundle(args()).userGa!!.token)
        nav.navigate(R.id.action_generateGaQrCodeFragment_to_profileVerifyGaFragment)
        assertEquals(R.id.profileVerifyGaFragment, at())
        nav.navigate(R.id.action_global_profileSecurityOverviewFragment)
        nav.navigate(ProfileSecurityOverviewDirections.actionToSettingPin())
        nav.navigate(SettingPinCodeFragmentDirections.actionToSecurityPinCodeFragment(3, "pin"))
        assertEquals(3, SecurityPinCodeFragmentArgs.fromBundle(args()).action)
        nav.navigate(R.id.action_securityPinCodeFragment_to_profileSecurityOverviewFragment)
        nav.popBackStack()
        assertEquals(R.id.profileHomeFragment, at())
    }

    @Test
    fun emailChangePassesThroughTheSecondFactorAndBack() {
        nav.navigate(R.id.action_profileHomeFragment_to_user_communication_nav)
        nav.navigate(UserCommunicationDirections.toUserSetEmailFragment())
        nav.navigate(SetEmailFragmentDirections.toVerifyByEmail("svc-2", "a@b.example"))
        assertEquals(R.id.userVerifyEmailMfaFragment, at())
        assertEquals(UserVerifyEmailMfaFragmentArgs("svc-2", "a@b.example"), UserVerifyEmailMfaFragmentArgs.fromBundle(args()))
        nav.navigate(ActionDirections.actionGlobalEmailVerifiedFragment("a@b.example"))
        assertEquals(R.id.verifyEmailFragment, at())
        assertEquals("a@b.example", UserVerifySmsMfaFragmentArgs.fromBundle(args()).email)
        nav.navigate(VerifyEmailFragmentDirections.actionGlobalEmailVerifiedFragment())
        assertEquals(R.id.userCommunicationFragment, at())
        nav.popBackStack()
        assertEquals(R.id.profileHomeFragment, at())
    }
}
