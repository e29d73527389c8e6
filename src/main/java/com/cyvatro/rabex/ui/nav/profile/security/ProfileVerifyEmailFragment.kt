/*
 * Reads an e-mail code either to confirm an MFA action or to finish turning on e-mail MFA; the
 * isVerify navigation argument picks the mode. When isVerify is false, onCreate first activates
 * e-mail MFA. In both modes, onCreate then asks the view model to send a code for args.serviceId.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.cyvatro.rabex.ui.nav.profile.security

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.addTextLengthListener
import app.databinding.VerifyEmailBinding
import app.factory.UserPreferences
import app.setOnEditorActionCallback
import com.cyvatro.rabex.data.model.MfaForm
import profile.security.nav.ProfileVerifyEmailFragmentArgs
import profile.security.nav.ProfileVerifyEmailHiltFragment
import javax.inject.Inject

class ProfileVerifyEmailFragment :
        ProfileVerifyEmailHiltFragment() {

    private var bindingOrNull: VerifyEmailBinding? = null
    private val binding get() = bindingOrNull!!

    @Inject
    lateinit var appPreferences: UserPreferences

    private val args: ProfileVerifyEmailFragmentArgs by navArgs()

    /**
     * In verify mode, the typed code and the service id go to verifyMfa as an MfaForm. Otherwise,
     * only the raw text goes to verifyEmail.
     */
    private fun submitCode() {
        if (args.isVerify) {
            val form = MfaForm(emailCode = binding.emailInput.text.toString(), serviceId = args.serviceId)
            viewModel.verifyMfa(form)
        } else {
            viewModel.verifyEmail(binding.emailInput.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activation runs before sendMfa, and only in setup mode.
        if (!args.isVerify) {
            viewModel.activateEmailMfa()
        }
        viewModel.sendMfa(args.serviceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingOrNull = VerifyEmailBinding.inflate(inflater, container, false)
        // Shows the stored address; a null address is shown as an empty string.
        binding.setEmail(appPreferences.getUserEmail().orEmpty())
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view; any later binding
        // access throws.
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.walletHeader.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The verified flag is true only at exactly six characters: "123456" gives true,
                // while "12345" or a null sequence (length 0) gives false.
                binding.setVerified((s?.length ?: 0) == 6)
            }
        })
        // The length listener, the keyboard action and the submit button all call submitCode, so
        // every path uses the same mode choice.
        binding.emailInput.addTextLengthListener { submitCode() }
        binding.emailInput.setOnEditorActionCallback { submitCode() }
        binding.toolbar.submitButton.setOnClickListener { submitCode() }
        // The loading state sets the binding's sending flag.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.setSending(it)
        }
    }
}
