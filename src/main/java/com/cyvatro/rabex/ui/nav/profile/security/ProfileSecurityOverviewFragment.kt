/*
 * Shows the profile security screen, which starts e-mail, SMS or authenticator MFA activation and
 * opens the PIN and password screens. One view model, shared across the profile_security_nav
 * graph, carries the work. Child screens report back through the "verify_mfa" and "mfa_changed"
 * fragment results, which trigger publishDirection or updateMfaStatus on that view model. Its
 * LiveData then drive this screen: the current method sets one flag on the binding, a pending
 * verification opens the matching verify screen with a service id, a published direction opens the
 * matching setup screen, and errors appear as toasts.
 */
package com.cyvatro.rabex.ui.nav.profile.security

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import app.applyWhiteStatusBarWithContext
import app.showToast
import app.auth.inject.LoginMethod
import app.databinding.ProfileSecurityOverviewBinding
import app.factory.KycLevel
import app.factory.UserPreferences
import app.ui.lists.EventObserver
import profile.security.nav.ProfileSecurityOverviewDirections
import profile.security.nav.ProfileSecurityOverviewHiltFragment
import javax.inject.Inject

class ProfileSecurityOverviewFragment :
        ProfileSecurityOverviewHiltFragment() {

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null, so use it
     * only while the view exists.
     */
    private var bindingOrNull: ProfileSecurityOverviewBinding? = null
    private val binding get() = bindingOrNull!!

    @Inject
    lateinit var appPreference: UserPreferences

    /**
     * Scoped to the profile_security_nav graph, so one instance outlives moves between that
     * graph's destinations and keeps its LiveData values across them.
     */
    private val viewModel: ProfileSecurityViewModel by hiltNavGraphViewModels(R.id.profile_security_nav)

    private fun onEmailMfaClick() {
        // Email MFA needs a basic KYC level or a valid stored e-mail address
        val isBasic = appPreference.getKycLevel() == KycLevel.BASIC
        // This only tests the address format with Patterns.EMAIL_ADDRESS; a null stored e-mail is
        // turned into an empty string before matching.
        val isEmailVerified =
                Patterns.EMAIL_ADDRESS.matcher(appPreference.getUserEmail().orEmpty()).matches()
        if (isBasic || isEmailVerified) {
            viewModel.activateEmailMfa()
        } else {
            activity?.showToast(getString(R.string.do_active_auth))
        }
    }

    private fun onPinClick() {
        // A stored PIN leads to the PIN settings screen; otherwise the set-PIN screen opens with
        // the argument 1 and the "enter new pincode" prompt text.
        val direction = if (appPreference.hasPin()) {
            ProfileSecurityOverviewDirections.actions.actionToSettingPin()
        } else {
            val mode = R.string.desc_enter_new_pincode
            ProfileSecurityOverviewDirections.actions.actionToSecurityPin(
                1,
                getString(mode)
            )
        }
        findNavController().navigate(direction)
    }

    /**
     * All three flags are cleared first, so at most one stays true. For example, BY_NUMBER leaves
     * only the phone flag set, and null or any other value leaves all three false.
     */
    private fun onMfaDirectionChanged(loginMethod: LoginMethod?) {
        binding.setIsPinEnabled(false)
        binding.setIsTwoFactorEnabled(false)
        binding.setIsPhoneVerified(false)
        when (loginMethod) {
            LoginMethod.BY_EMAIL -> binding.setIsTwoFactorEnabled(true)
            LoginMethod.BY_GOOGLE -> binding.setIsPinEnabled(true)
            LoginMethod.BY_NUMBER -> binding.setIsPhoneVerified(true)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so each result listener is added once per fragment instance and
        // not again each time the view is recreated. A missing "was_verified" key reads as false,
        // so the direction is published only on an explicit true.
        setFragmentResultListener("verify_mfa") { _, bundle ->
            val wasValidated = bundle.getBoolean("was_verified")
            if (wasValidated) {
                viewModel.publishDirection()
            }
        }
        // The status is refreshed only when the child screen reports "is_changed" as true; a
        // missing key counts as false.
        setFragmentResultListener("mfa_changed") { _, bundle ->
            val isChanged = bundle.getBoolean("is_changed")
            if (isChanged) {
                viewModel.updateMfaStatus()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        bindingOrNull = ProfileSecurityOverviewBinding.inflate(inflater, container, false)
        binding.setIsEmailVerified(appPreference.hasPin())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyWhiteStatusBarWithContext()
        binding.phoneText.setOnClickListener { onSmsMfaClick() }
        binding.emailText.setOnClickListener { onGaMfaClick() }
        // Every service id the view model emits is passed straight back to sendMfa.
        viewModel.serviceIdLiveData.observe(viewLifecycleOwner) {
            viewModel.sendMfa(it)
        }
        binding.pinText.setOnClickListener { onEmailMfaClick() }
        binding.securityContainer.setOnClickListener { onChangePasswordClick() }
        binding.kycText.setOnClickListener { onPinClick() }
        binding.headerBinding.backButton.setOnClickListener { onBackClick() }
        viewModel.mfaDirectionLiveData.observe(viewLifecycleOwner) {
            onMfaDirectionChanged(it)
        }
        // Each event is a pair of login method and service id. The matching verify screen opens
        // with isVerify = true, so that screen submits an MfaForm carrying this service id instead
        // of running its first-time setup.
        viewModel.passwordResultLiveData.observe(viewLifecycleOwner, EventObserver {
            when (it.first) {
                LoginMethod.BY_EMAIL -> {
                    val direction = ProfileSecurityOverviewDirections.actions
                        .actionToVerifyEmail(isVerify = true, serviceId = it.second)
                    findNavController().navigate(direction)
                }
                LoginMethod.BY_GOOGLE -> {
                    val direction = ProfileSecurityOverviewDirections.actions
                        .actionToVerifyGa(isVerify = true, serviceId = it.second)
                    findNavController().navigate(direction)
                }
                LoginMethod.BY_NUMBER -> {
                    val direction = ProfileSecurityOverviewDirections.actions
                        .actionToVerifySms(isVerify = true, serviceId = it.second)
                    findNavController().navigate(direction)
                }
                else -> Unit
            }
        })
        // Each method opens its own setup screen: e-mail verification, authenticator download or
        // SMS verification. Any other value does nothing.
        viewModel.directionResultLiveData.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                LoginMethod.BY_EMAIL -> findNavController().navigate(R.id.action_profileSecurityOverviewFragment_to_profileVerifyEmailFragment)
                LoginMethod.BY_GOOGLE -> findNavController().navigate(R.id.action_profileSecurityOverviewFragment_to_gaDownloadFragment)
                LoginMethod.BY_NUMBER -> findNavController().navigate(R.id.action_profileSecurityOverviewFragment_to_profileVerifySmsFragment)
                else -> Unit
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.setIsKycVerified(it)
        }
    }

    private fun onSmsMfaClick() {
        viewModel.activateSmsMfa()
    }

    private fun onGaMfaClick() {
        viewModel.activateGaMfa()
    }

    private fun onChangePasswordClick() {
        findNavController().navigate(R.id.action_profileSecurityOverviewFragment_to_profileChangePasswordFragment)
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }
}
