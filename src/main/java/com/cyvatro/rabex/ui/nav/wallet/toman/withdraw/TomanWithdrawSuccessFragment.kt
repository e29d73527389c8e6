package com.cyvatro.rabex.ui.nav.wallet.toman.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.navigateToHistory
import app.common.navigateToWallet
import app.common.setClickableLinks as setTextLinks
import app.copyToClipboard
import app.databinding.AmountInputBinding
import app.openUrl
import app.showToast
import app.withdraw.TomanWithdrawSuccessArgs
import com.cyvatro.rabex.R

/**
 * Shows the result of a finished toman withdrawal. Every exit leads to the wallet or history,
 * never back into the withdraw flow.
 */
class TomanWithdrawSuccessFragment : Fragment() {
    private var _binding: AmountInputBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModels<TomanWithdrawViewModel>()
    private val navArgs by navArgs<TomanWithdrawSuccessArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_toman_withdraw_success, container, false
        )
        binding.label = navArgs.invoiceNumber
        // A quantity that does not parse as a number shows as 0.0 instead of crashing the screen.
        // For example, "1500" shows as 1500.0 and "abc" shows as 0.0.
        binding.amount = try {
            navArgs.quantity.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This property is only valid between onCreateView and
        // onDestroyView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cyclePayaInfo.setTextLinks(
            "سیکل‌های پایا" to View.OnClickListener(::openHelp)
        )
        binding.headerInclude.backButton.setOnClickListener(::goBack)
        binding.cyclePayaInfo.setOnClickListener(::copyInvoiceNumber)
        binding.clearButton.setOnClickListener(::goBackToWallet)
        binding.doneButton.setOnClickListener(::navigateToHome)
        // System back also goes to the wallet, so it cannot return to the verifying step. Tying
        // the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateToWallet()
        }
    }

    private fun openHelp(view: View) {
        activity?.openUrl("https://exchange.example/help/wallet/withdrawtoman/")
    }

    private fun goBack(view: View) {
        findNavController().navigateToWallet()
    }

    private fun copyInvoiceNumber(view: View) {
        // Copies the text the view currently shows, not the navigation argument.
        activity?.copyToClipboard(binding.cyclePayaInfo.text.toString())
        activity?.showToast(getString(R.string.message_copy_invoice_number))
    }

    private fun goBackToWallet(view: View) {
        findNavController().navigateToWallet()
    }

    private fun navigateToHome(view: View) {
        findNavController().navigateToHistory()
    }
}
