package com.cyvatro.rabex.ui.nav.wallet.toman.deposite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.copyToClipboard
import app.showToast
import app.common.navigateToHistory
import app.common.navigateToWallet
import app.common.navigateToWalletRoute
import app.databinding.TomanDepositFailBinding
import com.cyvatro.rabex.R

class TomanDepositeFailFragment : Fragment() {

    private var invoiceNumber: String? = null
    private var qty: String? = null
    private var message: String? = null

    private var binding: TomanDepositFailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            invoiceNumber = getString("invoice_number")
            qty = getString("qty")
            message = getString("message")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = TomanDepositFailBinding.inflate(inflater, container, false)

        //Panel Title
        binding?.setTitle(invoiceNumber)

        //Message Text
        binding?.setMessage(message)

        //Amount Text
        qty?.toDoubleOrNull()?.let { qty ->
            if (qty > 0.0) binding?.setAmount(qty)
            else if (qty < 0.0) binding?.run {
                contentLayout.visibility = View.GONE
                // Inside run, a bare "container" would resolve to the onCreateView parameter, so
                // "this." is needed to reach the binding's view. A negative qty hides both views,
                // zero leaves for the wallet, and a missing or non-numeric qty leaves the layout
                // as inflated.
                this.container.visibility = View.GONE
            }
            else findNavController().navigateToWallet()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed makes the later "binding?." calls
        // no-ops.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Panel Listeners
        binding?.includedPanel?.backButton?.setOnClickListener {
            findNavController().navigateToWalletRoute()
        }

        binding?.run {
            closeButton.setOnClickListener {
                findNavController().navigateToWalletRoute()
            }
            retryButton.setOnClickListener {
                findNavController().navigateToHistory()
            }
        }

        //Message Text
        binding?.messageText?.setOnClickListener {
            activity?.let { copyToClipboard(it, binding?.messageText?.text.toString()) }
            activity?.let { showToast(it, getString(R.string.message_copy_invoice_number)) }
        }

        binding?.retryButton?.setOnClickListener {
            findNavController().navigateToHistory()
        }

        // Back goes to the wallet route rather than popping this screen. Tying the callback to
        // viewLifecycleOwner removes it once the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateToWalletRoute()
        }
    }

}
