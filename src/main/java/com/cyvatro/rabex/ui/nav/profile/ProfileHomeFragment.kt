/*
 * Shows the profile home screen: it binds blank defaults when the view is created, then fills the
 * layout from stored preferences and from a view model scoped to the profile navigation graph. Row
 * clicks either navigate inside the graph or open web pages, and one row builds a share link from
 * a snapshot of user data. Observers push KYC state and user info into the binding and show error
 * toasts; on logout they finish the activity and start the home activity. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.cyvatro.rabex.ui.nav.profile

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.ui.lists.EventObserver
import app.applyWhiteStatusBarWithContext
import app.databinding.ProfileHomeBinding
import app.factory.KycLevel
import app.factory.UserPreferences
import app.openUrl
import app.showToast
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.KycController
import com.cyvatro.rabex.data.model.KycErrorType
import com.cyvatro.rabex.data.model.UserInfo
import base.BaseFragment
import com.cyvatro.rabex.ui.home.HomeActivity
import kotlin.collections.joinToString

class ProfileHomeFragment : BaseFragment() {
    /**
     * Resolved on first use, when the view model is first created; the profile_nav entry must be
     * on the back stack by then or getBackStackEntry throws.
     */
    private val navBackStackEntry: Lazy<NavBackStackEntry> = lazy { findNavController().getBackStackEntry(R.id.profile_nav) }
    /**
     * Kept in the back stack entry's ViewModelStore, so it outlives this fragment's view and is
     * shared with any screen using the same entry.
     */
    private val viewModel: ProfileHomeViewModel by createViewModelLazy(
        ProfileHomeViewModel::class,
        ViewModelStoreProvider(navBackStackEntry),
        ViewModelFactoryProvider(this, navBackStackEntry)
    )
    /**
     * Must be assigned before onViewCreated, which reads the token, user info and tier from it.
     */
    lateinit var appPreferences: UserPreferences
    /**
     * Cleared in onDestroyView so the fragment does not hold the destroyed view hierarchy.
     */
    @JvmField
    var binding: ProfileHomeBinding? = null

    /**
     * Throws NullPointerException outside the onCreateView to onDestroyView window.
     */
    private fun getBinding(): ProfileHomeBinding {
        return binding!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileHomeBinding.inflate(inflater, container, false)
        // Blank defaults give every bound field a value before the observers deliver data;
        // verified starts false until updateKycState sets it.
        getBinding().setUserInfo(UserInfo("", "", "", ""))
        getBinding().setStatus(KycLevel.UNSPECIFIED)
        getBinding().setName("")
        getBinding().setPhone("")
        getBinding().setEmail("")
        getBinding().setVerified(false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { applyWhiteStatusBarWithContext(it) }
        with(getBinding()) {
            bankRow.root.setOnClickListener { openSecurity(it) }
            kycRow.root.setOnClickListener { openUserLevel(it) }
            supportRow.root.setOnClickListener { openCommunication(it) }
            headerRow.root.setOnClickListener { openReferral(it) }
            phoneRow.root.setOnClickListener { openBank(it) }
            versionText.setOnClickListener { openKyc(it) }
            logoutRow.root.setOnClickListener { openAcademy(it) }
            headerSection.root.setOnClickListener { openKycFromBanner(it) }
        }
        // Read once here, so the share link uses this snapshot even after the view model publishes
        // newer user info.
        val token: String? = appPreferences.getRefreshTokenUuid()
        val userData: UserInfo = appPreferences.getUserInfo()
        getBinding().setLevel(appPreferences.getTier())

        getBinding().levelRow.root.setOnClickListener {
            shareProfile("https://p.exchange.example/goftino-app", userData, token, it)
        }
        getBinding().securityRow.root.setOnClickListener {
            openSecurityHelp(it)
        }
        getBinding().statusRow.root.setOnClickListener {
            openHelp(it)
        }
        getBinding().limitsRow.root.setOnClickListener {
            openFaq(it)
        }
        getBinding().footerRow.root.setOnClickListener {
            showLogoutDialog(it)
        }

        // Tied to viewLifecycleOwner, so these callbacks stop after onDestroyView and their
        // getBinding calls do not hit a null binding.
        viewModel.getKycController().observe(viewLifecycleOwner) {
            updateKycState(it)
        }
        viewModel.getUserInfo().observe(viewLifecycleOwner) {
            updateUserInfo(it)
        }
        viewModel.getErrorMessage().observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })
        // Reached after the dialog's agree button calls logout: the current activity finishes and
        // the home activity starts.
        viewModel.getLogOutResult().observe(viewLifecycleOwner, EventObserver {
            activity?.finish()
            startActivity(Intent(activity, HomeActivity::class.java))
        })

        // Without arguments an empty bundle gives null and nothing happens; the value kyc runs
        // openKyc through versionText's click listener.
        val bundle = arguments ?: Bundle()
        if (bundle.getString("profile_nav_destination") == "kyc") {
            getBinding().versionText.callOnClick()
        }
    }

    /**
     * Builds baseUrl plus five slash-separated segments (first name, last name, mobile, token,
     * email), replacing each empty field with a fixed placeholder word. Example: first name A,
     * empty last name, mobile 0912, token t1, email a@b gives baseUrl/A/lastname/0912/t1/a@b. A
     * null token appears as the text null.
     */
    private fun shareProfile(baseUrl: String, userInfo: UserInfo, token: String?, view: View) {
        val joiner =
            "${userInfo.firstName.ifEmpty { "firstName" }}/${userInfo.lastName.ifEmpty { "lastname" }}/${userInfo.mobile.ifEmpty { "mobile" }}/$token/${userInfo.email.ifEmpty { "email" }}"
        val encodedUrl = "$baseUrl/$joiner"
        activity?.openUrl(encodedUrl)
    }

    /**
     * Cancelable dialog: cancel dismisses it, agree calls logout.
     */
    private fun showLogoutDialog(view: View) {
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.title_dialog_logout)
            .setMessage(R.string.message_dialog_logout)
            .setCancelable(true)
            .setNegativeButton(R.string.title_cancel_dialog_logout, ::dismissDialog)
            .setPositiveButton(R.string.title_agree_dialog_logout, ::logout).create()
        builder.show()
    }

    /**
     * PRO only updates the status and returns, keeping the verified flag and texts from earlier
     * calls. Other levels set verified, then choose the error: kycErrorBasic for BASIC, otherwise
     * tomanError when hasNormalError, else cryptoError when hasProError. With neither flag,
     * verified stays true and name and email keep their previous values.
     */
    private fun updateKycState(kycController: KycController) {
        val isPro: Boolean = kycController.kycLevel == KycLevel.PRO
        getBinding().setStatus(kycController.kycLevel)
        if (isPro) return
        getBinding().setVerified(true)
        when (kycController.kycLevel) {
            KycLevel.BASIC -> {
                val reason = kycController.kycErrorBasic
                // None, Waiting and Rejected set the name and email texts; any other KycErrorType
                // clears the verified flag set just above.
                when (reason) {
                    KycErrorType.None -> {
                        getBinding().setName(getString(R.string.title_normal_kyc_none))
                        getBinding().setEmail(getString(R.string.link_kyc_toman_deposit_complete))
                    }

                    is KycErrorType.Waiting -> {
                        getBinding().setName(
                            String.format(getString(R.string.title_kyc_toman_deposit_waiting), 24)
                        )
                        getBinding().setEmail(getString(R.string.link_kyc_toman_deposit_waiting))
                    }

                    is KycErrorType.Rejected -> {
                        // joinToString keeps its default separator and the formatter adds a space,
                        // so reasons [a, b] become "a , b " in the rejected title.
                        val joiner: String = reason.tomanReasons.joinToString(transform = NormalReasonFormatter)
                        getBinding().setName(
                            String.format(getString(R.string.title_kyc_toman_deposit_rejected), joiner)
                        )
                        getBinding().setEmail(getString(R.string.link_kyc_toman_deposit_waiting))
                    }

                    else -> getBinding().setVerified(false)
                }
            }

            else -> {
                // Checked first, so cryptoError is shown only when there is no normal error.
                if (kycController.hasNormalError) {
                    val reason = kycController.tomanError
                    when (reason) {
                        KycErrorType.None -> {
                            getBinding().setName(getString(R.string.title_normal_kyc_none))
                            getBinding().setEmail(getString(R.string.link_kyc_toman_deposit_complete))
                        }

                        is KycErrorType.Waiting -> {
                            getBinding().setName(
                                String.format(getString(R.string.title_kyc_toman_deposit_waiting), 24)
                            )
                            getBinding().setEmail(getString(R.string.link_kyc_toman_deposit_waiting))
                        }

                        is KycErrorType.Rejected -> {
                            val joiner: String = reason.tomanReasons.joinToString(transform = NormalReasonFormatter)
                            getBinding().setName(
                                String.format(getString(R.string.title_kyc_toman_deposit_rejected), joiner)
                            )
                            getBinding().setEmail(getString(R.string.link_kyc_toman_deposit_waiting))
                        }

                        else -> getBinding().setVerified(false)
                    }
                } else if (kycController.hasProError) {
                    // Same three cases as above with pro and crypto titles; rejected reasons come
                    // from cryptoReasons.
                    when (val reason = kycController.cryptoError) {
                        KycErrorType.None -> {
                            getBinding().setName(getString(R.string.title_pro_kyc_none))
                            getBinding().setEmail(getString(R.string.link_kyc_toman_deposit_complete))
                        }

                        is KycErrorType.Waiting -> {
                            getBinding().setName(
                                String.format(getString(R.string.title_kyc_kyc_waiting), 24)
                            )
                            getBinding().setEmail(getString(R.string.link_kyc_toman_deposit_waiting))
                        }

                        is KycErrorType.Rejected -> {
                            val joiner: String = reason.cryptoReasons.joinToString(transform = TomanReasonFormatter)
                            getBinding().setName(
                                String.format(getString(R.string.title_kyc_crypto_withdraw_rejected), joiner)
                            )
                            getBinding().setEmail(getString(R.string.link_kyc_toman_deposit_waiting))
                        }

                        else -> getBinding().setVerified(false)
                    }
                }
            }
        }
    }

    private fun openSecurity(view: View) {
        findNavController().navigate(R.id.action_profileHomeFragment_to_profile_security_nav)
    }

    private fun openSecurityHelp(view: View) {
        activity?.openUrl("https://exchange.example/help/security/")
    }

    private fun openHelp(view: View) {
        activity?.openUrl("https://exchange.example/help/")
    }

    private fun openFaq(view: View) {
        activity?.openUrl("https://exchange.example/faq/")
    }

    /**
     * Matches DialogInterface.OnClickListener so it can be passed as a function reference; the
     * button index is ignored.
     */
    private fun dismissDialog(di: DialogInterface, i: Int): Unit {
        di.dismiss()
    }

    /**
     * Only asks the view model to log out; the outcome arrives through the getLogOutResult
     * observer.
     */
    private fun logout(di: DialogInterface, i: Int): Unit {
        viewModel.logOut()
    }

    private fun openUserLevel(view: View) {
        findNavController().navigate(R.id.action_profileHomeFragment_to_userLevelFragment)
    }

    /**
     * Replaces the blank UserInfo from onCreateView; the share link still uses the onViewCreated
     * snapshot.
     */
    private fun updateUserInfo(userInfo: UserInfo) {
        getBinding().setUserInfo(userInfo)
    }

    private fun openCommunication(view: View) {
        findNavController().navigate(R.id.action_profileHomeFragment_to_user_communication_nav)
    }

    private fun openReferral(view: View) {
        findNavController().navigate(R.id.action_profileHomeFragment_to_referralFragment)
    }

    private fun openBank(view: View) {
        findNavController().navigate(R.id.action_profileHomeFragment_to_profile_bank_nav)
    }

    private fun openKyc(view: View) {
        findNavController().navigate(R.id.action_profileHomeFragment_to_profile_kyc_nav)
    }

    private fun openAcademy(view: View) {
        // requireActivity throws when the fragment is detached, whereas the other URL handlers
        // skip the call when activity is null.
        val activity = requireActivity()
        activity.openUrl("https://exchange.example/academy")
    }

    private fun openKycFromBanner(view: View) {
        findNavController().navigate(R.id.action_profileHomeFragment_to_profile_kyc_nav)
    }
}
