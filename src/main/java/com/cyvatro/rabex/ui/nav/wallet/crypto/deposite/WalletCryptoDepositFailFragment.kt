/*
 * Shows the failed-deposit screen. onCreateView copies the navigation arguments into data-binding
 * variables. onViewCreated sends close, toolbar back and system back to the wallet destination and
 * the history button to history, and a tap on the invoice text copies it and shows a toast. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.cyvatro.rabex.ui.nav.wallet.crypto.deposite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvatro.rabex.R
import app.applyWhiteStatusBar
import app.copyToClipboard
import app.showToast
import app.common.navigateToHistory
import app.common.navigateToWallet
import app.databinding.WalletCryptoDepositFailBinding2
import app.deposit.WalletCryptoDepositFailFragmentArgs

class WalletCryptoDepositFailFragment : Fragment() {

    private var _binding: WalletCryptoDepositFailBinding2? = null
    /**
     * Throws if read outside that window, so call it only while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: WalletCryptoDepositFailFragmentArgs by navArgs<WalletCryptoDepositFailFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.applyWhiteStatusBar()
        // Variables take arguments under other names, e.g. message gets invoiceNumber and
        // buttonText gets quantity, so a layout change must keep this mapping in step.
        _binding = WalletCryptoDepositFailBinding2.inflate(inflater, container, false).apply {
            message = viewModel.invoiceNumber
            subtitle = viewModel.symbol
            buttonText = viewModel.quantity
            title = viewModel.assetFaName
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.toolbar.backButton.setOnClickListener { onDoneClick(it) }
        binding.historyButton.setOnClickListener { onRetryClick(it) }
        binding.invoiceNumberText.setOnClickListener { onCopyInvoiceClick(it)}
        // Tied to viewLifecycleOwner, so it is removed with the view and never stacks when the
        // view is recreated; while enabled it replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateToWallet()
        }
    }

    private fun onCloseClick(view: View) {
        findNavController().navigateToWallet()
    }
    private fun onDoneClick(view: View) {
        findNavController().navigateToWallet()
    }
    private fun onRetryClick(view: View) {
        findNavController().navigateToHistory()
    }
    private fun onCopyInvoiceClick(view: View) {
        // Copies the text as displayed, not the argument directly.
        activity?.copyToClipboard(binding.invoiceNumberText.text.toString())
        activity?.showToast(getString(R.string.message_copy_invoice_number))
    }

}
