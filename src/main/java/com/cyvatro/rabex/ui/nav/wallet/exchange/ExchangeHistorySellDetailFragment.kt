/*
 * Shows one sell record from exchange history by binding the invoice navigation argument into the
 * layout. The toolbar back button pops the back stack, and the transfer fee field gets a
 * PriceTextWatcher. Tapping the status text copies the invoice number and confirms with a toast.
 */
package com.cyvatro.rabex.ui.nav.wallet.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.applyWalletStatusBar
import app.copyToClipboard
import app.showToast
import app.databinding.ExchangeHistorySellBinding
import app.exchange.history.ExchangeHistorySellDetailFragmentArgs
import app.ui.lists.PriceTextWatcher
import com.cyvatro.rabex.R

class ExchangeHistorySellDetailFragment : Fragment() {

    private var _binding: ExchangeHistorySellBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and reading it while _binding is
     * null throws.
     */
    private val binding get() = _binding!!
    private val args: ExchangeHistorySellDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.applyWalletStatusBar()
        _binding = ExchangeHistorySellBinding.inflate(inflater, container, false)
        // The invoice is bound before the root is returned, so the layout's exchangeHistory
        // expressions use it.
        binding.exchangeHistory = args.invoice
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtTransferFee.addTextChangedListener(PriceTextWatcher(binding.txtTransferFee))
        binding.toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // Unlike the buy and trade screens, the copy target here is statusText rather than
        // titleText.
        binding.statusText.setOnClickListener {
            activity?.copyToClipboard(args.invoice.invoiceNumber)
            activity?.showToast(getString(R.string.title_copy_invoice_number))
        }
    }
}
