/*
 * Runs the screen where the user enters a one-time code sent to a phone number, inside the auth
 * navigation graph. The IME action, the submit button and the text-length listener all lead to
 * submitOtp, which passes a non-empty code to the shared UserAuthViewModel. The view model's
 * LiveData then drives the screen: loading changes, resend toasts, error toasts, and, on finished
 * registration, a counter reset and a main-activity restart. A timer is started in onCreate and
 * restarted on resend or phone change, and it reports through onTick into the binding.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.inject.TimerListener
import app.auth.inject.VerifyPhoneNumberOtpFragmentArgs
import app.auth.inject.VerifyPhoneNumberOtpFragmentBase
import app.auth.RetryCounter
import app.common.addTextLengthListener
import app.common.showKeyboard
import app.databinding.FormActionBinding
import app.setOnEditorActionCallback as onImeActionDone
import app.restartMainActivity
import app.showToastResource as showMessage
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import javax.inject.Inject

class VerifyPhoneNumberOtpFragment : VerifyPhoneNumberOtpFragmentBase(), TimerListener {

    private var binding: FormActionBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, because binding is null there.
     */
    private val requireBinding get() = binding!!

    @Inject
    lateinit var userSettingController: RetryCounter

    // The view model is shared across the whole auth navigation graph.
    private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.user_auth_nav_graph) }
    /**
     * Scoping to the graph's back-stack entry lets every screen of the auth graph share one
     * UserAuthViewModel. navBackStackEntry is lazy, so getBackStackEntry runs only on first use,
     * after the fragment has a NavController.
     */
    private val authViewModel by createViewModelLazy(
        UserAuthViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntry) }
    )

    private fun submitOtp() {
        requireBinding.verifyAuthInputOtp.text.toString().also {
            // Empty input shows a message and returns, so the view model never receives an empty
            // code.
            if (it.isEmpty()) {
                activity?.showMessage()
                return
            }
            authViewModel.verifyOtpCode(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fragment is registered as the TimerListener before restartTimer, so the ticks reach
        // onTick.
        setTimerable(this)
        restartTimer()
        // A result that arrives with no view is dropped, because requireBinding would throw. The
        // next onCreateView shows navArgs.phoneNumber again.
        setFragmentResultListener("editPhoneNumber") { _, bundle ->
            val phoneNumber = bundle.getString("changedPhoneNumber")
            if (binding != null) {
                requireBinding.setTitle(phoneNumber)
                restartTimer()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DataBindingUtil.inflate<FormActionBinding>(
            inflater,
            R.layout.fragment_verify_phone_number_otp,
            container,
            false
        ).also { binding = it }
        // The title starts as the phone number passed in the navigation arguments.
        requireBinding.setTitle(navArgs.phoneNumber)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the destroyed view is not held while the fragment waits on
        // the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.iconImage.setOnClickListener { onBackClick(it) }
        requireBinding.cancelButton.setOnClickListener { onCancelClick(it) }
        requireBinding.verifyAuthInputOtp
            .onImeActionDone { onOtpImeAction() }
        requireBinding.submitButton.submitButton.setOnClickListener { onSubmitClick(it) }
        // The length listener also calls submitOtp, so a code can be sent without pressing submit.
        requireBinding.verifyAuthInputOtp
            .addTextLengthListener { onOtpImeAction() }
        requireBinding.resendButton.setOnClickListener { onRequestOtpClick(it) }
        requireBinding.verifyAuthInputOtp.showKeyboard()

        // Observing with viewLifecycleOwner removes these callbacks when the view is destroyed,
        // before binding is cleared.
        authViewModel.isLoadingState.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        authViewModel.resendSentState.observe(viewLifecycleOwner, EventObserver<Unit> { onResendSms() })
        authViewModel.registerCompletedState.observe(viewLifecycleOwner, EventObserver<Unit> {
            // The retry counter is reset before the main activity restarts.
            userSettingController.reset()
            activity?.restartMainActivity()
        })
        authViewModel.mfaVerifiedState.observe(viewLifecycleOwner, EventObserver<Unit> { })
        authViewModel.errorMessageState.observe(viewLifecycleOwner, EventObserver<String> { event ->
            activity?.showToast(event)
        })

    }

    private fun onOtpImeAction() {
        submitOtp()
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onCancelClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onSubmitClick(view: View) {
        submitOtp()
    }

    private fun onRequestOtpClick(view: View) {
        // The countdown restarts before the resend request goes to the view model.
        restartTimer()
        authViewModel.resendRegisterSms()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        requireBinding.setEnabled(isLoading)
    }

    private fun onResendSms() {
        activity?.showToast(getString(R.string.title_register_resend_sms))
    }

    override fun onTick(millisLeft: Int) {
        // This relies on a live view, since requireBinding fails once binding is null.
        requireBinding.setCount(millisLeft)
    }

    /**
     * The arguments are read lazily, on first access in onCreateView.
     */
    private val navArgs by navArgs<VerifyPhoneNumberOtpFragmentArgs>()
}
