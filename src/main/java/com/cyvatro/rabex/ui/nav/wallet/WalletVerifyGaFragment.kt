/*
 * Sends a code typed by the user, together with the serviceId from the navigation arguments, to
 * WalletMfaViewModel as an MfaForm. The screen then reflects each state the view model emits. When
 * a state reports isVerified, the fragment posts a "verify_mfa" result to the previous screen and
 * navigates up. View model errors are shown as toasts. The binding exists only between
 * onCreateView and onDestroyView.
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
import app.model.transaction.BaseWalletVerifyGaFragment
import app.model.transaction.WalletVerifyGaFragmentArgs
import app.showToast
import app.applyWalletStatusBar
import app.setOnEditorActionCallback
import app.common.addTextLengthListener
import app.databinding.PasswordInputBinding
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.MfaForm
import kotlinx.coroutines.flow.collectLatest

class WalletVerifyGaFragment : BaseWalletVerifyGaFragment() {

    private var _binding: PasswordInputBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView nulls _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: WalletMfaViewModel by viewModels()
    private val navArgs: WalletVerifyGaFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        activity?.applyWalletStatusBar()
        _binding = DataBindingUtil.inflate<PasswordInputBinding>(
            inflater, R.layout.fragment_wallet_verify_ga, container, false
        ).apply {
            // Starts disabled and stays so until the first text change re-evaluates it.
            isEnabled = false
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.walletVerifyGaInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Needs at least six characters: "12345" gives false and "123456" gives true.
                binding.isEnabled = s.toString().length > 5
            }

        })
        binding.toolbar.root.setOnClickListener { submitMfa() }
        binding.walletVerifyGaInput.setOnEditorActionCallback { submitMfa() }
        binding.walletVerifyGaInput.addTextLengthListener { submitMfa() }
        binding.backButton.backButton.setOnClickListener { findNavController().navigateUp() }
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })
        // Collection pauses while the view is below STARTED. collectLatest cancels an unfinished
        // handler when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectLatest {
                binding.item = it
                if (it.isVerified) {
                    // The result is set before navigateUp, so it is already recorded under
                    // "verify_mfa" when this screen is popped.
                    setFragmentResult("verify_mfa", bundleOf("was_verified" to true))
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Reads the input text at call time, so an empty field sends an empty gAuthCode.
     */
    private fun submitMfa() {
        viewModel.sendMfa(
            MfaForm(
                gAuthCode = binding.walletVerifyGaInput.text.toString(),
                serviceId = navArgs.serviceId
            )
        )
    }
}
