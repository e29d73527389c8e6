/*
 * Runs the email code step of sign-in. The user types an emailed code into a data-bound EmailForm,
 * and the code goes to the shared UserAuthViewModel as an MfaForm. The view model answers through
 * observed states: the loading state drives the form, error messages become toasts, and a verified
 * result resets the injected RetryCounter and restarts the main activity. A countdown from the
 * base class reaches onTick, which writes the remaining seconds into the binding's errorCode.
 * Pressing resend sets that value back to 120 and restarts the timer.
 */
package com.cyvatro.rabex.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.openChatActivity
import app.restartMainActivity
import app.setOnEditorActionCallback
import app.showToastResource as showMessage
import app.showToast
import app.auth.inject.EmailAuthFragmentArgs
import app.auth.inject.EmailAuthFragmentBase
import app.auth.inject.TimerListener
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.ui.model.EmailForm
import app.common.addTextLengthListener
import app.common.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EmailFormBinding
import app.ui.lists.EventObserver
import javax.inject.Inject
import app.auth.RetryCounter

@AndroidEntryPoint
class EmailAuthFragment: EmailAuthFragmentBase(), TimerListener {

    /**
     * Set only between onCreateView and onDestroyView, so reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding : EmailFormBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var userSettingController: RetryCounter
    private val navArgs : EmailAuthFragmentArgs by navArgs()

    /**
     * Lazy, so the lookup runs only when the view model is first used. getBackStackEntry throws if
     * the auth graph is not on the back stack at that moment. Every fragment that scopes to this
     * entry gets the same view model instance.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.user_auth_nav_graph)
    }

    // Scoped to the auth navigation graph and created through Hilt
    private val viewModel: UserAuthViewModel by createViewModelLazy(
        UserAuthViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment with the base class as its TimerListener before any view exists.
        setTimerable(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Changes the soft input mode of the whole activity window, not just this fragment, so the
        // layout neither resizes nor pans when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        val binding: EmailFormBinding = DataBindingUtil.inflate<EmailFormBinding>(
            inflater, R.layout.fragment_email_auth, container, false
        ).apply {
            emailForm = EmailForm(navArgs.userEmail)
            // This is the same binding variable that onTick later overwrites with the remaining
            // seconds.
            errorCode = 120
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
        binding.emailFormTitle.setOnClickListener(::onHideKeyboardClick)
        binding.submitButton.setOnClickListener(::onResendClick)
        binding.emailFormAction.submitButton.setOnClickListener(::onVerifyClick)
        // The editor action and the text length listener both end in verifyEmailCode, just like
        // the verify button.
        binding.emailInputVerifyAuth.setOnEditorActionCallback {  onEditorDone() }
        binding.emailInputVerifyAuth.addTextLengthListener  { onEditorDone() }
        binding.emailInputVerifyAuth.showKeyboard()

        viewModel.isLoadingState.observe(viewLifecycleOwner, ::bindLoading)
        viewModel.errorMessageState.observe(viewLifecycleOwner, EventObserver { message: String ->
            activity?.let { act -> showToast(act, message) }
        })
        viewModel.mfaVerifiedState.observe(viewLifecycleOwner, EventObserver {
            // The counter is reset first, while this fragment is still attached, and only then is
            // the activity restarted.
            userSettingController.reset()
            activity?.let(::restartMainActivity)
        })
        viewModel.otpVerifiedState.observe(viewLifecycleOwner, EventObserver {
            if(it.isError) activity?.let { act -> showToast(act, it.errorMessage) } })

    }

    private fun onEditorDone() {
        verifyEmailCode()
    }

    private fun onHideKeyboardClick(view: View) {
        activity?.openChatActivity()
    }

    private fun onResendClick(view: View) {
        binding.errorCode = 120
        restartTimer()
        viewModel.retryLogin()
    }

    private fun onVerifyClick(view: View) {
        verifyEmailCode()
    }

    private fun bindLoading(loading: Boolean) {
        binding.setIsLoading(loading)
    }

    /**
     * Does nothing when emailForm is null. An unverified form shows a resource toast and makes no
     * view model call.
     */
    private fun verifyEmailCode() {
        binding.emailForm?.also {
            if (!it.isVerified()) activity?.let { act -> showMessage(act) }
            else {
                viewModel.verifyMfa(MfaForm(
                    emailCode = it.emailVerifyCode)
                )
            }
        }
    }

    override fun onTick(timeoutSec: Int) {
        binding.errorCode = timeoutSec
    }

}
