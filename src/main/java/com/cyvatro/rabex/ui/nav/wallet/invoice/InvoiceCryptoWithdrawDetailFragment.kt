package com.cyvatro.rabex.ui.nav.wallet.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.applyWalletStatusBar
import app.copyToClipboard
import app.databinding.InvoiceCryptoWithdrawBinding
import app.invoice.InvoiceCryptoWithdrawDetailFragmentArgs as InvoiceCryptoWithdrawDetailArgs
import app.openUrl
import app.showToast
import com.cyvatro.rabex.R

class InvoiceCryptoWithdrawDetailFragment : Fragment() {

    private var _binding: InvoiceCryptoWithdrawBinding? = null
    private val binding get() = _binding!!

    private val args: InvoiceCryptoWithdrawDetailArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.let { activity ->
            activity.applyWalletStatusBar()
        }
        // The invoice is set before the root is returned, so the layout's bindings have data on
        // first layout.
        return InvoiceCryptoWithdrawBinding.inflate(inflater, container, false).also {
            it.invoice = args.invoice
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val depositHistory = args.invoice
        // Each empty field hides its own view group, and the checks are independent, so several
        // groups can be hidden at once. Nothing here makes a view visible again.
        if (depositHistory.toMemo.isEmpty()) {
            binding.footerContainer.isVisible = false
            binding.feeText.isVisible = false
        }
        if (depositHistory.toAddress.isEmpty()) {
            binding.detailsContainer.isVisible = false
            binding.amountText.isVisible = false
        }
        if (depositHistory.txid.isEmpty()) {
            binding.buttonsContainer.isVisible = false
            binding.dateText.isVisible = false
            binding.headerTitle.isVisible = false
        }

        binding.toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Each click copies one invoice field to the clipboard, then shows a toast naming what was
        // copied.
        binding.addressText.setOnClickListener {
            activity?.copyToClipboard(args.invoice.invoiceNumber)
            activity?.showToast(getString(R.string.title_copy_invoice_number))
        }

        binding.txIdText.setOnClickListener {
            // Copies the same toMemo whose emptiness hides the QR frame and address view above.
            activity?.copyToClipboard(args.invoice.toMemo)
            activity?.showToast(getString(R.string.title_copy_tag))
        }

        binding.statusIcon.setOnClickListener {
            // Copies the same txid whose emptiness hides the footer, total and id views above.
            activity?.copyToClipboard(args.invoice.txid)
            activity?.showToast(getString(R.string.title_copy_trx))
        }

        binding.shareIcon.setOnClickListener {
            activity?.openUrl(args.invoice.transactionUrl)
        }
    }
}
