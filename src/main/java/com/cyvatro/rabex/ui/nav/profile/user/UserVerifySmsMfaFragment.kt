/*
 * Shows the SMS code step of multi-factor verification and hands the typed code to the view model
 * inherited from VerifySmsMfaFragmentBase. The navigation service id goes to the view model in
 * onCreate and is sent again with every submission. The button, the input's length listener and
 * the keyboard action all build the same MfaForm. LiveData observers bound to the view lifecycle
 * navigate home with the email argument when a verified event arrives, or show a toast on an error
 * event.
 */
package com.cyvatro.rabex.ui.nav.profile.user

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.common.addTextLengthListener
import app.databinding.VerifySmsCodeBinding
import app.ui.lists.EventObserver
import app.setOnEditorActionCallback
import app.showToast
import app.user.fragments.UserVerifySmsMfaFragmentArgs
import app.user.fragments.UserVerifySmsMfaDirections as UserVerifySmsMfaFragmentDirections
import app.user.fragments.VerifySmsMfaFragmentBase
import app.factory.UserPreferences

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.cyvatro.rabex.data.model.MfaForm

import javax.inject.Inject

class UserVerifySmsMfaFragment: VerifySmsMfaFragmentBase() {
    @Inject
    lateinit var appPreferences: UserPreferences
    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: VerifySmsCodeBinding? = null
    private val binding get() = _binding!!
    private val navArgs by navArgs<UserVerifySmsMfaFragmentArgs>()

    /**
     * Reads the field's text at call time and sends it as typed, paired with the service id from
     * the navigation arguments.
     */
    private fun submitMfa() {
        val body = MfaForm(
            smsCode = binding.smsInput.text.toString(),
            serviceId = navArgs.serviceId,
        )
        viewModel.verifyMfa(body)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate rather than onViewCreated, so it runs once per fragment instance, not
        // on every view recreation.
        viewModel.setServiceId(navArgs.serviceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resend starts disabled and the countdown shows 120 before the timer emits; the phone
        // hint comes from stored preferences.
        _binding = VerifySmsCodeBinding.inflate(inflater, container, false).apply {
            this.resendEnabled = false
            this.phoneHint = appPreferences.getUserMobile()
            this.timerSeconds = 120
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.submitButton.root.setOnClickListener {
            submitMfa()
        }

        binding.smsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // True only at exactly six characters; five, seven or a null Editable give false.
                binding.resendEnabled = s != null && s.length == 6
            }
        })

        binding.smsInput.addTextLengthListener {
            submitMfa()
        }

        binding.smsInput.setOnEditorActionCallback {
            submitMfa()
        }

        binding.timerText.setOnClickListener {
            viewModel.restartTimer()
        }

        binding.toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Tied to viewLifecycleOwner, so these observers detach when the view is destroyed.
        viewModel.timerLiveData.observe(viewLifecycleOwner) {
            binding.timerSeconds = it
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.submitEnabled = it
        }

        viewModel.emailVerified.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(UserVerifySmsMfaFragmentDirections.actionToHome(email = navArgs.email))
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })
    }

    /**
     * Implements the base class hook by passing the navigation email to changeEmail.
     */
    override fun navigateNext() {
        viewModel.changeEmail(navArgs.email)
    }
}
