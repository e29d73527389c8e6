/*
 * Shows one buy record from exchange history. The invoice passed as a navigation argument is bound
 * into the layout. The header back button pops the back stack, and tapping the title copies the
 * invoice number to the clipboard and confirms with a toast. The view binding is held only between
 * onCreateView and onDestroyView.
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
import app.databinding.FragmentExchangeHistoryBuyDetailBinding
import app.exchange.history.ExchangeHistoryBuyDetailFragmentArgs
import com.cyvatro.rabex.R

class ExchangeHistoryBuyDetailFragment : Fragment() {

    private var _binding: FragmentExchangeHistoryBuyDetailBinding? = null
    /**
     * Reading this while _binding is null throws, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    private val args: ExchangeHistoryBuyDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.applyWalletStatusBar()
        _binding = FragmentExchangeHistoryBuyDetailBinding.inflate(
            inflater,
            container,
            false
        )
        // This is set before the root is returned, so layout expressions that read exchangeHistory
        // show this invoice.
        binding.exchangeHistory = args.invoice
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from keeping a destroyed view alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerBinding.apply {
            backButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }
        binding.titleText.setOnClickListener {
            activity?.copyToClipboard(args.invoice.invoiceNumber)
            activity?.showToast(getString(R.string.title_copy_invoice_number))
        }
    }
}
