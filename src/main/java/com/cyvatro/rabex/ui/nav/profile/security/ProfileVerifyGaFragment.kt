/*
 * Reads an authenticator code and submits it in one of two modes chosen by the isVerify navigation
 * argument. In verify mode, the code goes to verifyMfa inside an MfaForm together with
 * args.serviceId; otherwise, the plain code goes to verifyGa. Unlike the e-mail screen, it
 * requests nothing from the view model on creation. The binding is valid only between onCreateView
 * and onDestroyView.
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
import app.databinding.ProfileVerifyGaBinding
import app.setOnEditorActionCallback
import com.cyvatro.rabex.data.model.MfaForm
import profile.security.nav.ProfileVerifyGaFragmentArgs
import profile.security.nav.ProfileVerifyGaHiltFragment

class ProfileVerifyGaFragment :
    ProfileVerifyGaHiltFragment() {

    private var bindingOrNull: ProfileVerifyGaBinding? = null
    private val binding get() = bindingOrNull!!

    private val args: ProfileVerifyGaFragmentArgs by navArgs()

    private fun submitCode() {
        if (args.isVerify) {
            // The code is placed in the gAuthCode field, and the service id comes from the
            // navigation arguments.
            val form = MfaForm(gAuthCode = binding.codeEdit.text.toString(), serviceId = args.serviceId)
            viewModel.verifyMfa(form)
        } else {
            viewModel.verifyGa(binding.codeEdit.text.toString())
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        bindingOrNull = ProfileVerifyGaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding once the view is destroyed; reading binding afterwards throws.
        bindingOrNull = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.submitButton.setOnClickListener { submitCode() }
        binding.header.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Exactly six characters mark the code as verified, so "654321" enables it and a
                // five- or seven-character entry does not.
                binding.setVerified((s?.length ?: 0) == 6)
            }
        })
        // The length listener, the editor action and the submit button all lead to the same
        // submitCode.
        binding.codeEdit.addTextLengthListener { submitCode() }
        binding.codeEdit.setOnEditorActionCallback { submitCode() }
        // The sending flag follows the view model's loading state while the view lifecycle is
        // active.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            binding.setSending(it)
        }
    }
}
