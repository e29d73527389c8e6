/*
 * Checks the MFA code sent to the user's phone, using the UserAuthViewModel shared with
 * LoginFragment. The phone number comes from a navigation argument and is shown as a label, and a
 * countdown value starts at 120 and is replaced on every onTick from the timer base class. A
 * resend resets that value, restarts the timer and asks the model to retry the login. A successful
 * MFA result resets the retry counter and restarts the main activity, and errors from either flow
 * are shown as toasts.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import auth.PhoneNumberAuthFragmentArgs
import app.auth.inject.PhoneNumberAuthFragmentBase
import app.auth.inject.TimerListener
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.MfaForm
import app.databinding.FormWithImagesBinding
import app.ui.lists.EventObserver
import app.auth.RetryCounter
import app.common.addTextLengthListener
import app.common.hideKeyboard
import app.common.showKeyboard
import app.restartMainActivity
import app.setOnEditorActionCallback
import app.showToastResource as showErrorToast
import app.showToast

/**
 * this class is responsible to verify entered phone number via a code send to the user mobile
 * */
class PhoneNumberAuthFragment : PhoneNumberAuthFragmentBase(), TimerListener {
    /**
     * Used only when MFA succeeds, to reset it before the main activity restarts.
     */
    lateinit var userSettingController: RetryCounter

    /**
     * Holds the phoneNumber argument that LoginFragment supplies when it routes to this screen.
     */
    private val navArgsLazy by navArgs<PhoneNumberAuthFragmentArgs>()
    private val viewModel: UserAuthViewModel by hiltNavGraphViewModels(R.id.user_auth_nav_graph)
    private var _binding: FormWithImagesBinding? = null
    private val binding get() = _binding!!

    private fun sendVerificationCode() {
        // The keyboard is hidden before the field is read, so it also closes when the code is
        // empty.
        hideKeyboard(binding.phonenumberInputVerifyAuth)
        val code = binding.phonenumberInputVerifyAuth.text.toString()
        // An empty code never reaches the view model; a resource-based error toast is shown
        // instead.
        if (code.isEmpty()) {
            activity?.showErrorToast()
        } else {
            viewModel.verifyMfa(MfaForm(code))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inject()
        // Registers this fragment as the TimerListener so onTick receives updates; it is done in
        // onCreate, before any view exists.
        setTimerable(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_number_auth, container, false)
        binding.setLabel(navArgsLazy.phoneNumber)
        // 120 is only the starting display value; each onTick overwrites it with the timer's
        // reported value.
        binding.setCount(120)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.submitButton.setOnClickListener {
            sendVerificationCode()
        }

        binding.submitButton.setOnClickListener {
            // The count is reset before restartTimer so the display matches the fresh countdown
            // from the first frame.
            binding.setCount(120)
            restartTimer()
            viewModel.retryLogin()
        }

        binding.phonenumberInputVerifyAuth.setOnEditorActionCallback {
            sendVerificationCode()
        }

        // Submits automatically whenever the length listener fires, so the user need not press any
        // button.
        binding.phonenumberInputVerifyAuth.addTextLengthListener {
            sendVerificationCode()
        }

        showKeyboard(binding.phonenumberInputVerifyAuth)

        // The loading flag is passed unchanged into setEnabled on the binding.
        viewModel.isLoadingState.observe(viewLifecycleOwner) { isLoading ->
            binding.setEnabled(
                isLoading
            )
        }
        viewModel.errorMessageState.observe(viewLifecycleOwner,
            EventObserver {
                activity?.showToast(it)
            }
        )
        viewModel.mfaVerifiedState.observe(viewLifecycleOwner, EventObserver {
            // The counter is reset first, then the main activity is restarted, which leaves this
            // auth flow.
            userSettingController.reset()
            activity?.restartMainActivity()
        }
        )
        // Only the error side of the OTP result is acted on here; a success event does nothing on
        // this screen.
        viewModel.otpVerifiedState.observe(viewLifecycleOwner, EventObserver { uiEvent ->
            if (uiEvent.isError) {
                activity?.showToast(uiEvent.errorMessage)
            }
        })
    }

    override fun onTick(millisUntilFinished: Int) {
        // The value shown in the countdown is exactly what the timer reports, with no conversion.
        binding.setCount(millisUntilFinished)
    }
}
