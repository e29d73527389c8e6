/*
 * Shows the details of one withdrawal invoice that arrives as a navigation argument. The invoice
 * is handed to the data-binding layout, and its invoice codes are listed through an adapter;
 * tapping a code or the hash text copies the value and shows a toast. The settled-time field shows
 * the first code's estimated withdraw time, or "_" for failed or undated invoices. The binding is
 * usable only between onCreateView and onDestroyView.
 */
package com.cyvatro.rabex.ui.nav.wallet.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.applyWhiteStatusBarWithContext
import app.copyToClipboard
import app.showToast
import app.invoice.InvoiceWithdrawDetailArgs
import app.ui.bindings.setTehranDateTimeText
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import app.databinding.InvoiceWithdrawBinding
import app.withdraw.InvoiceCodeAdapter

class InvoiceTomanWithdrawDetailFragment : Fragment() {

    /**
     * Navigation arguments are read lazily on first access; invoice is the WalletHistoryResponse
     * this screen renders.
     */
    private val viewModel: InvoiceWithdrawDetailArgs by navArgs()
    private var _binding: InvoiceWithdrawBinding? = null
    /**
     * Throws if touched before onCreateView or after onDestroyView, so click lambdas must only run
     * while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = InvoiceWithdrawBinding.inflate(inflater, container, false)
            .apply {
                // Setting the layout variable before returning the root lets binding expressions
                // render the invoice fields.
                walletHistory = viewModel.invoice
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so a fragment kept on the back stack does not hold a destroyed
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyWhiteStatusBarWithContext()

        updateSettledTime(viewModel.invoice)
        val invoiceCodes =
            viewModel.invoice.invoiceCodeList?.map { it?.code ?: "" } ?: emptyList()
        val adapter = InvoiceCodeAdapter(invoiceCodes) { code ->
            activity?.copyToClipboard(code)
            activity?.showToast(getString(R.string.message_copy_invoice_code))
        }
        binding.itemsList.adapter = adapter
        binding.toolbar.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.txHashText.setOnClickListener {
            activity?.copyToClipboard(viewModel.invoice.invoiceNumber)
            activity?.showToast(getString(R.string.message_copy_invoice_number))
        }
    }

    private fun updateSettledTime(invoice: WalletHistoryResponse) {
        // The check is case-sensitive, and a null status counts as not failed.
        if (invoice.status?.contains("FAILED") == true) {
            binding.textSettledTime.text = "_"
            return
        }
        val date =
            viewModel.invoice.invoiceCodeList?.firstOrNull()?.withdrawEstimateTime

        if (date != null) {
            binding.textSettledTime.setTehranDateTimeText(date)
        } else {
            binding.textSettledTime.text = "_"
        }
    }
}
