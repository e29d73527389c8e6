/*
 * Shows the outcome of a crypto withdrawal using the quantity, symbol and invoice passed as
 * navigation arguments. The header back button, the home button and the system back press all
 * return to the wallet, and the done button opens the history. Tapping the invoice text copies it
 * and shows a toast.
 */
package com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvatro.rabex.R
import app.common.navigateToHistory
import app.common.navigateToWallet
import app.databinding.WalletCryptoWithdrawSuccessBinding
import app.applyWhiteStatusBar
import app.copyToClipboard
import app.showToast
import app.wallet.withdraw.WalletCryptoWithdrawSuccessFragmentArgs

class WalletCryptoWithdrawSuccessFragment : Fragment() {

    private val args: WalletCryptoWithdrawSuccessFragmentArgs by navArgs()

    private var binding: WalletCryptoWithdrawSuccessBinding? = null
    private val requireBinding get() = checkNotNull(binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = WalletCryptoWithdrawSuccessBinding.inflate(inflater, container, false)
        // Binding variables are set before the binding is stored and returned, so the layout has
        // its values when it is first drawn. args reads the fragment's arguments and throws if
        // they are missing.
        inflated.subtitle = args.quantity
        inflated.message = args.symbol
        inflated.title = args.invoice
        binding = inflated
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { applyWhiteStatusBar(it) }
        requireBinding.walletHeader.backButton.setOnClickListener { onBackClick(it) }
        requireBinding.homeButton.setOnClickListener { onHomeClick(it) }
        requireBinding.doneButton.setOnClickListener { onDoneClick(it) }

        // Tied to viewLifecycleOwner so the callback is removed along with the view. While it is
        // registered, it replaces the default back-stack pop with the same wallet navigation used
        // by the back and home buttons.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val navController = findNavController()
            navigateToWallet(navController)
        }


        requireBinding.invoiceNumberText.setOnClickListener { onCopyInvoiceClick(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    private fun onBackClick(view: View) {
        val navController = findNavController()
        navigateToWallet(navController)
    }

    private fun onHomeClick(view: View) {
        val navController = findNavController()
        navigateToWallet(navController)
    }

    private fun onDoneClick(view: View){
        val navController = findNavController()

        // Unlike the other exits, done leads to the history rather than the wallet.
        navigateToHistory(navController)
    }

    private fun onCopyInvoiceClick(view: View) {
        // Copies whatever text the invoice view currently shows. Both the copy and the toast are
        // skipped when no activity is attached.
        activity?.let { copyToClipboard(it, requireBinding.invoiceNumberText.text.toString()) }
        activity?.let { showToast(it, getString(R.string.message_copy_invoice_number)) }
    }
}
