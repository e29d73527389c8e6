/*
 * Collects a six-character authenticator code for a service and submits it through the base
 * class's view model. The code travels as an MfaForm that carries the serviceId and gAuthCode. The
 * submit button, the length listener and the keyboard action all call submitGaCode. The view
 * model's loading, emailVerified and errorMessage streams drive the sending indicator, navigation
 * to the email-verified screen with the argument email, and error toasts. navigateNext asks the
 * view model to change the email to the address from the navigation arguments.
 */
package com.cyvatro.rabex.ui.nav.profile.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.setOnEditorActionCallback
import app.showToast
import com.cyvatro.rabex.data.model.MfaForm
import app.common.addTextLengthListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProfileVerifyGaBinding
import app.ui.lists.EventObserver
import app.user.fragments.UserVerifyGaMfaDirections
import app.user.fragments.UserVerifyGaMfaFragmentArgs
import app.user.fragments.VerifyGaMfaFragmentBase

@AndroidEntryPoint
class UserVerifyGaMfaFragment : VerifyGaMfaFragmentBase(){

    private val navArgs: UserVerifyGaMfaFragmentArgs by navArgs()
    private var _binding: ProfileVerifyGaBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Base-class hook: requests the email change with the address passed in the navigation
     * arguments.
     */
    override fun navigateNext() {
        viewModel.changeEmail(navArgs.email)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileVerifyGaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            header.backButton.setOnClickListener {
                findNavController().popBackStack()
            }
            toolbar.submitButton.setOnClickListener {
                submitGaCode()
            }
            codeEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the outer binding property rather than the apply receiver. A null
                    // sequence counts as length 0, so "12345" gives false and "123456" gives true.
                    binding.setVerified((s?.length ?: 0) == 6)
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            codeEdit.addTextLengthListener {
                submitGaCode()
            }
            codeEdit.setOnEditorActionCallback {
                submitGaCode()
            }
        }

        // Observed with viewLifecycleOwner, so updates stop after onDestroyView nulls the binding.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.setSending(it)
        }
        viewModel.emailVerified.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(UserVerifyGaMfaDirections.actionGlobalEmailVerifiedFragment(navArgs.email))
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { error ->
            activity?.showToast(error)
        })

    }

    /**
     * Reads the field's current text at call time, so each trigger sends whatever the field holds
     * then; only serviceId and gAuthCode are set on the form.
     */
    private fun submitGaCode() {
        viewModel.verifyMfa(
            MfaForm(
                serviceId =  navArgs.serviceId,
                gAuthCode = binding.codeEdit.text.toString()
            )
        )
    }


}
