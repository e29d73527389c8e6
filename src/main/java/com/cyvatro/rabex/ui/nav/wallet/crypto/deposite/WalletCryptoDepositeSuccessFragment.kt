/*
 * Shows the successful-deposit screen. onCreateView fills the binding from the navigation
 * arguments. onViewCreated sends close, toolbar back and system back to the wallet and the history
 * button to history, and tapping the invoice text copies it and shows a toast. The binding is
 * valid only between onCreateView and onDestroyView.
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
import app.applyWhiteStatusBarWithContext
import app.copyToClipboard
import app.showToast
import app.common.navigateToHistory
import app.common.navigateToWallet
import app.databinding.FragmentWalletCryptoDepositSuccessBinding
import app.deposit.WalletCryptoDepositeSuccessFragmentArgs

class WalletCryptoDepositeSuccessFragment : Fragment() {

    private var _binding: FragmentWalletCryptoDepositSuccessBinding? = null
    /**
     * Non-null accessor that throws outside the view's lifetime; onDestroyView clears the backing
     * field so the fragment holds no destroyed views.
     */
    private val binding get() = _binding!!
    private val viewModel: WalletCryptoDepositeSuccessFragmentArgs by navArgs<WalletCryptoDepositeSuccessFragmentArgs>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.applyWhiteStatusBarWithContext()
        // Arguments land in differently named variables: address gets invoiceNumber, txid gets
        // quantity and amount gets symbol.
        _binding = FragmentWalletCryptoDepositSuccessBinding.inflate(inflater, container, false).apply {
            address = viewModel.invoiceNumber
            txid = viewModel.quantity
            amount = viewModel.symbol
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
        binding.historyButton.setOnClickListener { onRetryClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.toolbar.backButton.setOnClickListener { onDoneClick(it) }
        binding.invoiceNumberText.setOnClickListener { onCopyInvoiceClick(it)}
        // Bound to viewLifecycleOwner, so each recreated view registers a fresh callback and the
        // old one is dropped; back presses go to the wallet rather than popping the stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateToWallet()
        }
    }

    private fun onRetryClick(view: View) {
        findNavController().navigateToHistory()
    }
    private fun onCloseClick(view: View) {
        findNavController().navigateToWallet()
    }
    private fun onDoneClick(view: View) {
        findNavController().navigateToWallet()
    }
    private fun onCopyInvoiceClick(view: View) {
        // Reads the text currently shown on screen.
        activity?.copyToClipboard(binding.invoiceNumberText.text.toString())
        activity?.showToast(getString(R.string.message_copy_invoice_number))
    }
}
