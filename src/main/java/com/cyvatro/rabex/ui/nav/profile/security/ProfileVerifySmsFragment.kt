/*
 * Collects an SMS code that either confirms an existing multi-factor check or completes SMS MFA
 * activation, depending on the isVerify navigation argument. On creation it asks the inherited
 * viewModel to activate SMS MFA when isVerify is false, and it hands serviceId to that view model.
 * The view then wires the code input, the submit button, the resend timer and the back button.
 * Every submission path ends in submit(), which calls verifyMfa in verify mode and verifySms
 * otherwise, while the view model's timer and loading LiveData feed values back into the binding.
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
import com.cyvatro.rabex.data.model.MfaForm
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.VerifySmsCodeBinding
import app.common.addTextLengthListener
import app.setOnEditorActionCallback
import javax.inject.Inject
import app.factory.UserPreferences
import profile.security.nav.ProfileVerifySmsFragmentArgs
import profile.security.nav.ProfileVerifySmsHiltFragment

@AndroidEntryPoint
class ProfileVerifySmsFragment : ProfileVerifySmsHiltFragment() {

    @Inject
    lateinit var appPreferences: UserPreferences

    private val navArgs: ProfileVerifySmsFragmentArgs by navArgs()

    // region Properties

    private var _binding: VerifySmsCodeBinding? = null
    /**
     * Non-null accessor that is usable only between onCreateView and onDestroyView, because
     * _binding is null outside that window and the !! throws.
     */
    private val binding get() = _binding!!

    // endregion

    // region Lifecycle control

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onCreateView, so activation is requested once per
        // fragment instance and not again each time the view is recreated from the back stack.
        if (!navArgs.isVerify) viewModel.activateSmsMfa()
        // Set here, before any view or listener exists, so serviceId is already on the view model
        // when the first submit can happen.
        viewModel.serviceId = navArgs.serviceId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VerifySmsCodeBinding.inflate(inflater, container, false).apply {
            submitEnabled = false
            phoneHint = appPreferences.getUserMobile()
            // Starting countdown value, shown until the first value from timerLiveData replaces it
            // in onTimerTick.
            timerSeconds = 120
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitButton.root.setOnClickListener(::onSubmitClicked)
        binding.smsInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.resendEnabled = (s != null) && s.length == 6
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no action
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no action
            }
        })
        // A code can be submitted three ways: this length listener, the keyboard action below and
        // the submit button, and all three go through submit().
        binding.smsInput.addTextLengthListener { submit() }
        binding.smsInput.setOnEditorActionCallback { submit() }
        binding.timerText.setOnClickListener(::onResendClicked)
        binding.toolbar.backButton.setOnClickListener(::onBackClicked)

        // Both observers use viewLifecycleOwner, so they stop before onDestroyView nulls the
        // binding they write to.
        viewModel.timerLiveData.observe(viewLifecycleOwner, ::onTimerTick)
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    // endregion

    // region Private

    private fun submit() {
        // isVerify is read on each call; in verify mode the typed code and serviceId travel
        // together in an MfaForm.
        if (navArgs.isVerify) {
            viewModel.verifyMfa(
                MfaForm(
                    binding.smsInput.text.toString(),
                    serviceId = navArgs.serviceId
                )
            )
        } else {
            viewModel.verifySms(binding.smsInput.text.toString())
        }

    }

    // endregion

    // region Listeners

    private fun onSubmitClicked(view: View) {
        submit()
    }

    private fun onResendClicked(view: View) {
        // Tapping the timer text only asks the view model to restart its timer; the new countdown
        // reaches the screen through onTimerTick.
        viewModel.restartTimer()
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    // endregion

    // region Observers

    private fun onTimerTick(time: Int?) {
        // A null value from the LiveData is passed to the binding unchanged.
        binding.timerSeconds = time
    }

    private fun onLoadingChanged(inProgress: Boolean?) {
        binding.submitEnabled = inProgress
    }

    // endregion
}
