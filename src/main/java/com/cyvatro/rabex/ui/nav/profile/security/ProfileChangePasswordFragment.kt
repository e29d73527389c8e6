/*
 * Runs a change-password screen that reads the current, new and confirm fields, rejects a mismatch
 * or a new password that fails isVerified, and otherwise asks the shared view model to change the
 * password. The view model may instead answer with a verification method; the fragment then
 * listens for a "verify_mfa" fragment result and navigates to the SMS, email or Google
 * verification screen. When that result reports was_verified, the change is sent again from the
 * current field text. On success it shows a toast, starts UserAuthActivity and finishes the host
 * activity.
 */
package com.cyvatro.rabex.ui.nav.profile.security

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.applyWhiteStatusBarWithContext
import app.auth.inject.LoginMethod
import app.common.PasswordFieldHelper.Companion.addPasswordWatcher
import app.databinding.ChangePasswordBinding
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.login.UserAuthActivity
import com.cyvatro.rabex.ui.model.Password
import profile.security.nav.ProfileChangePasswordHiltFragment
import profile.security.nav.ProfileSecurityOverviewDirections as ProfileSecurityFragmentDirections

class ProfileChangePasswordFragment : ProfileChangePasswordHiltFragment() {
    private var _binding: ChangePasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the profile_security_nav graph, so the same instance outlives trips to the
     * verification screens and back.
     */
    private val viewModel by hiltNavGraphViewModels<ProfileSecurityViewModel>(R.id.profile_security_nav)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Called each time verification is requested; FragmentManager keeps one listener per request
     * key, so a later registration replaces the earlier one.
     */
    private fun listenForVerifyResult() {
        // Retry the password change once the MFA step reports success
        parentFragmentManager.setFragmentResultListener("verify_mfa", this) { _, bundle ->
            if (bundle.getBoolean("was_verified") && _binding != null) {
                // The fields are read again at retry time. The _binding check skips the retry if
                // the result arrives while this fragment has no view.
                viewModel.changePassword(
                    currentPassword = Password(binding.currentPasswordInput.text.toString()),
                    newPassword = Password(binding.newPasswordInput.text.toString()),
                    confirmPassword = Password(binding.confirmInput.text.toString())
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        activity?.applyWhiteStatusBarWithContext()

        ChangePasswordBinding.inflate(inflater, container, false)
            .also {
                // Gives the layout a non-null password value before the watcher supplies real
                // input.
                it.password = Password("")
                _binding = it
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold them after its view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.newPasswordInput.addPasswordWatcher {
            // Each change to the new-password field pushes a fresh Password into the layout.
            binding.password = it
        }

        binding.progressBar.submitButton.setOnClickListener {
            val newPassword = Password(binding.newPasswordInput.text.toString())
            val confirmPassword = Password(binding.confirmInput.text.toString())

            // For example, "abc1" against "abc2" shows the repeat-password toast and sends
            // nothing.
            if (newPassword.value != confirmPassword.value) {
                activity?.showToast(getString(R.string.message_failed_repeat_password))
                return@setOnClickListener
            }

            // A new password that fails isVerified stops here without any toast.
            if (!newPassword.isVerified()) return@setOnClickListener

            viewModel.changePassword(
                currentPassword = Password(binding.currentPasswordInput.text.toString()),
                newPassword = newPassword,
                confirmPassword = confirmPassword
            )
        }

        binding.toolbar.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        viewModel.changePasswordResultLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                activity?.showToast(getString(R.string.message_update_password))
                startActivity(Intent(requireActivity(), UserAuthActivity::class.java))
                activity?.finish()
            })

        // The event carries the verification method and data, and that data is passed on as
        // serviceId.
        viewModel.passwordResultLiveData.observe(
            viewLifecycleOwner, EventObserver { (verifyType, data) ->
                if (verifyType == LoginMethod.BY_NUMBER || verifyType == LoginMethod.BY_EMAIL ||
                    verifyType == LoginMethod.BY_GOOGLE
                ) listenForVerifyResult()
                // Any other method navigates nowhere, and no result listener was registered for
                // it.
                when (verifyType) {
                    LoginMethod.BY_NUMBER -> findNavController().navigate(
                        ProfileSecurityFragmentDirections.actionToVerifySms(
                            isVerify = true,
                            serviceId = data
                        )
                    )
                    LoginMethod.BY_EMAIL -> findNavController().navigate(
                        ProfileSecurityFragmentDirections.actionToVerifyEmail(
                            isVerify = true,
                            serviceId = data
                        )
                    )
                    LoginMethod.BY_GOOGLE -> findNavController().navigate(
                        ProfileSecurityFragmentDirections.actionToVerifyGa(
                            isVerify = true,
                            serviceId = data
                        )
                    )
                    else -> {}
                }
            })

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                activity?.showToast(it)
            }
        )

        // Mirrors the loading flag into the layout binding.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.loading = it
        }
    }
}
