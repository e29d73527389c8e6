/*
 * Screen that takes an email verification code for a wallet service and sends it to
 * WalletMfaViewModel. On creation it asks the view model to start MFA for the serviceId from the
 * navigation args. The view shows the user's stored email as the hint. It keeps the binding's
 * enabled flag false until the input is longer than five characters. The resend click, the editor
 * action and the text length listener all submit the code. Each emitted state is bound to the
 * layout, and a verified state posts a "verify_mfa" result and navigates up; view model errors are
 * shown as toasts.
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
import app.model.transaction.BaseWalletVerifyEmailFragment
import app.model.transaction.WalletVerifyEmailFragmentArgs
import app.databinding.FragmentWalletVerifyEmailBinding
import app.factory.UserPreferences
import app.setOnEditorActionCallback
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.MfaForm
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class WalletVerifyEmailFragment : BaseWalletVerifyEmailFragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws through checkNotNull if it
     * is read outside that window.
     */
    private var _binding: FragmentWalletVerifyEmailBinding? = null
    private val binding get() = checkNotNull(_binding)

    private val viewModel : WalletMfaViewModel by viewModels()
    private val navArgs : WalletVerifyEmailFragmentArgs by navArgs()

    @Inject lateinit var appPreferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onCreateView, so recreating only the view when coming
        // back from the back stack does not repeat the MFA request.
        viewModel.callUserMfa(navArgs.serviceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.let{applyWalletStatusBar(it)}
        val inflatedBinding = DataBindingUtil.inflate<FragmentWalletVerifyEmailBinding>(inflater,
            R.layout.fragment_wallet_verify_email, container, false)
        inflatedBinding.enabled = false
        inflatedBinding.hint = appPreferences.getUserEmail()
        _binding = inflatedBinding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected; later binding
        // reads throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.walletVerifyEmailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Needs at least six characters: "12345" gives false and "123456" gives true. A
                // null editable turns into "null", whose length of 4 also gives false.
                binding.enabled = editable.toString().length > 5
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.resendSent.root.setOnClickListener(this::onSubmitClick)
        binding.walletVerifyEmailInput.setOnEditorActionCallback { this.onImeSubmit() }
        binding.walletVerifyEmailInput.addTextLengthListener { this.onImeSubmit() }
        binding.cancelLayout.backButton.setOnClickListener(this::onCancelClick)
        viewModel.error.observe(viewLifecycleOwner, EventObserver<String> { message ->
            activity?.let { showToast(it, message) }
        })

        // Collection pauses while the view lifecycle is below STARTED, and collectLatest cancels
        // work on an older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectLatest {
                binding.amountState = it
                if (it.isVerified) {
                    // The result is set before navigateUp so that it reaches the destination the
                    // screen returns to, under the "verify_mfa" key.
                    setFragmentResult("verify_mfa", bundleOf("was_verified" to true))
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun onImeSubmit() {
        submitCode()
    }

    private fun onSubmitClick(upload: View) {
        submitCode()
    }

    private fun onCancelClick(cancelButton: View) {
        findNavController().navigateUp()
    }

    private fun submitCode() {
        // The text goes to the view model exactly as typed, with no trimming, together with the
        // serviceId from the navigation args.
        viewModel.sendMfa(MfaForm(emailCode = binding.walletVerifyEmailInput.text.toString(), serviceId = navArgs.serviceId))
    }

}
