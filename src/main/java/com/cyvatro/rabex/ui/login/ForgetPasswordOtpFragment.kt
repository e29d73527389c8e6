/*
 * Runs the code step of password recovery. The user enters the code sent to navArgs.phoneNumber,
 * and it goes to a UserAuthViewModel scoped to this fragment alone, so its state is not shared
 * with other screens. The timer restarts in onCreate and again on each resend, and its ticks are
 * written into the binding's maxLength. When the view model signals forgotPasswordSentState, the
 * fragment navigates to the change password screen. Errors arrive as toasts, and the loading state
 * drives the form.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.setOnEditorActionCallback
import app.showToastResource as showMessage
import app.showToast
import app.auth.inject.BaseAuthFragment
import app.auth.inject.ForgetPasswordOtpFragmentArgs
import app.auth.inject.ForgetPasswordOtpFragmentDirections
import app.auth.inject.TimerListener
import com.cyvatro.rabex.R
import app.common.addTextLengthListener
import app.common.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FormInputBinding
import app.ui.lists.EventObserver

@AndroidEntryPoint
class ForgetPasswordOtpFragment : BaseAuthFragment(), TimerListener {

    private var _binding : FormInputBinding? = null
    /**
     * Throws outside the view lifecycle, because _binding is cleared in onDestroyView.
     */
    private val binding get() = _binding!!
    private val navArgs : ForgetPasswordOtpFragmentArgs by navArgs()

    private val viewModel: UserAuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTimerable(this)
        // Because this runs in onCreate, the timer is restarted once per fragment instance. It
        // does not restart when the view is recreated on return from the back stack.
        restartTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FormInputBinding = DataBindingUtil.inflate<FormInputBinding>(
            inflater, R.layout.fragment_forget_password_otp, container, false
        ).apply {
            // The phone number is shown as the field's input text, and the same value is resent in
            // onContinueClick.
            inputText = navArgs.phoneNumber
        }
        _binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button named submitButton and the close icon both only navigate up, while
        // cancelButton triggers the resend.
        binding.submitButton.setOnClickListener(::onCancelClick)
        binding.closeIcon.setOnClickListener(::onBackClick)
        binding.verifyForgetOpt.setOnEditorActionCallback { onOtpDone() }
        binding.toolbar.submitButton.setOnClickListener(::onVerifyClick)
        binding.verifyForgetOpt.addTextLengthListener { onOtpDone() }
        binding.cancelButton.setOnClickListener(::onContinueClick)
        binding.verifyForgetOpt.showKeyboard()

        viewModel.isLoadingState.observe(viewLifecycleOwner, ::bindLoading)
        viewModel.errorMessageState.observe(viewLifecycleOwner, EventObserver { message: String ->
            activity?.let { act -> showToast(act, message) }
        })
        viewModel.forgotPasswordSentState.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(ForgetPasswordOtpFragmentDirections.actionForgetPasswordOtpFragmentToChangePasswordFragment())
        })
    }

    private fun onOtpDone() {
        submitOtp()
    }

    private fun onCancelClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onVerifyClick(view: View) {
        submitOtp()
    }

    private fun onContinueClick(view: View) {
        restartTimer()
        // Resends to the number from the navigation arguments, not to anything typed in the field.
        viewModel.forgetPasswordPhoneNumber(navArgs.phoneNumber)
    }

    private fun bindLoading(loading: Boolean) {
        binding.isLoading = loading
    }

    private fun submitOtp() {
        val input = binding.verifyForgetOpt.text.toString()
        // Only an empty field is rejected here. Input of any other length or content goes to
        // forgetPasswordOtp exactly as typed.
        if (input.isEmpty()) {
            activity?.let { showMessage(it) }
            return
        }

        viewModel.forgetPasswordOtp(input)
    }

    override fun onTick(timeoutSec: Int) {
        // Ticks come through the view's lifecycle (BaseAuthFragment), so the binding is there.
        binding.maxLength = timeoutSec
    }
}
