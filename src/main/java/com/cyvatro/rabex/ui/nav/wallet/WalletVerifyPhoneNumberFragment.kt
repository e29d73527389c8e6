/*
 * Runs the screen where the user enters a multi-factor code for the service named in the
 * navigation arguments. A code is requested once in onCreate, and the view shows the mobile number
 * stored in preferences. The submit button, the keyboard action and a text-length callback all go
 * through submitCode, which sends an MfaForm to WalletMfaViewModel. The view model's state, timer
 * and error streams are observed during the view lifecycle. When the state reports verification, a
 * fragment result is posted and the screen pops itself.
 */
package com.cyvatro.rabex.ui.nav.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.applyWalletStatusBar
import app.common.addTextLengthListener
import app.databinding.AmountFormBinding
import app.factory.UserPreferences
import app.model.transaction.BaseWalletVerifyPhoneNumberFragment
import app.model.transaction.WalletVerifyPhoneNumberFragmentArgs
import app.setOnEditorActionCallback
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.MfaForm
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WalletVerifyPhoneNumberFragment : BaseWalletVerifyPhoneNumberFragment() {

    @Inject
    lateinit var appPreferences: UserPreferences
    private var _binding: AmountFormBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * then.
     */
    val binding: AmountFormBinding get() = _binding!!
    val viewModel by viewModels<WalletMfaViewModel>()
    val args by navArgs<WalletVerifyPhoneNumberFragmentArgs>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so a code is requested once per fragment instance and not each time
        // the view is recreated.
        viewModel.callUserMfa(args.serviceId)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.apply { applyWalletStatusBar() }
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_wallet_verify_phone_number, container, false
        )
        binding.apply {
            // Starts disabled; the text watcher below turns it on once the input passes five
            // characters.
            enabled = false
            text = appPreferences.getUserMobile()
        }
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being retained.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.walletVerifyPhoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Submitting is allowed once more than five characters are entered
                binding.enabled = editable.toString().length > 5
            }
        })
        with(binding) {
            submitInclude.submitButton.setOnClickListener(::onSubmitClick)
            // Each of these three paths calls submitCode on its own, so each one triggers a
            // separate sendMfa call.
            walletVerifyPhoneInput.setOnEditorActionCallback { submitCode() }
            walletVerifyPhoneInput.addTextLengthListener { submitCode() }
            label.setOnClickListener (::onResendClick)
            headerInclude.backButton.setOnClickListener(::onCancelClick)
        }

        viewModel.error.observe(
            viewLifecycleOwner, EventObserver<String> { activity?.showToast(it) }
        )
        // Collection runs only while the view lifecycle is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                // collectLatest cancels handling of an older state when a newer one arrives.
                viewModel.state.collectLatest { state ->
                    binding.state = state
                    if (state.isVerified) {
                        // The caller must listen on "verify_mfa" and read "was_verified". The
                        // result is posted before navigating up.
                        setFragmentResult("verify_mfa", bundleOf("was_verified" to true))
                        findNavController().navigateUp()
                    }
                }
            }
            launch {
                viewModel.timer.collectLatest {
                    // Each timer emission is assigned directly to the binding's inputType.
                    binding.inputType = it
                }
            }
        }
    }

    private fun onSubmitClick(view: View) {
        submitCode()
    }

    private fun onResendClick(view: View) {
        // Resend requests a new code for the same service and restarts the timer.
        viewModel.callUserMfa(args.serviceId)
        viewModel.startTimer()
    }

    private fun onCancelClick(view: View) {
        findNavController().navigateUp()
    }

    private fun submitCode() {
        // Reads the input at call time and pairs it with the serviceId from the navigation
        // arguments.
        val form = MfaForm(binding.walletVerifyPhoneInput.text.toString(), serviceId = args.serviceId)
        viewModel.sendMfa(form)
    }
}
