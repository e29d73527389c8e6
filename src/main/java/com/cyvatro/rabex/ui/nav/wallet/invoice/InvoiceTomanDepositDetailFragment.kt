/*
 * Shows one Toman deposit invoice from its navigation argument, lets the user copy the invoice
 * number and hides the card section when no card number is present. The invoice is handed to the
 * binding in onCreateView, and the listeners and visibility rule are set in onViewCreated.
 */
package com.cyvatro.rabex.ui.nav.wallet.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.applyWhiteStatusBarWithContext
import app.copyToClipboard
import app.databinding.InvoiceTomanDepositDetailBinding
import app.invoice.InvoiceTomanDepositDetailFragmentArgs as WalletHistoryDetailArgs
import app.showToast
import com.cyvatro.rabex.R

class InvoiceTomanDepositDetailFragment : Fragment() {

    private var _binding: InvoiceTomanDepositDetailBinding? = null
    private val binding get() = _binding!!

    private val args: WalletHistoryDetailArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Applied before inflation each time the view is created.
        activity?.let { it.applyWhiteStatusBarWithContext() }
        _binding = InvoiceTomanDepositDetailBinding.inflate(inflater, container, false)
        // Passes the invoice to the binding before the root is returned, so the layout's
        // expressions can read it.
        _binding?.apply {
            setWalletHistory(args.invoice)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The copy uses invoiceNumber from the argument, not the bound view's text, and the toast
        // confirms it only when an activity is present.
        binding.descriptionText.setOnClickListener {
            activity?.copyToClipboard(args.invoice.invoiceNumber)
            activity?.showToast(getString(R.string.message_copy_invoice_number))
        }
        binding.walletHeader.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // isNullOrEmpty treats both a null and an empty cardNumber as absent and then hides
        // container and date text; otherwise both keep their layout visibility.
        if (args.invoice.cardNumber.isNullOrEmpty()) {
            binding.container.isVisible = false
            binding.dateText.isVisible = false
        }

    }

}
