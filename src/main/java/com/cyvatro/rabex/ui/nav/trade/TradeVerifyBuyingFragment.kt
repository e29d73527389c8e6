/*
 * Shows the result card after an OTC buy is verified, filling it from the shared trade view
 * model's toman verify state and the user's tier percent. Every exit, including the system back
 * button, goes to the trade tab container, and only the submit button calls initOtcConfig first.
 */
package com.cyvatro.rabex.ui.nav.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import trade.HiltTradeBuyingFragment
import com.cyvatro.rabex.R
import app.databinding.ResultCardBinding
import app.copyToClipboard
import app.showToast
import app.common.toPlainStringSafe
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.factory.UserPreferences
import javax.inject.Inject

class TradeVerifyBuyingFragment : HiltTradeBuyingFragment() {

    @Inject
    lateinit var appPreferences: UserPreferences

    // Shared with the other screens of the OTC trade navigation graph
    private val viewModel: TradeViewModel by hiltNavGraphViewModels(R.id.otc_trade_nav)

    private var _binding: ResultCardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only used from view
     * callbacks.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_verify_buying, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.percent = appPreferences.getTierOtcPercent()

        binding.imageView.setOnClickListener(::onCopyClick)
        binding.includedSubmitButton.submitButton.setOnClickListener(::onDoneClick)
        binding.includedWalletHeader.backButton.setOnClickListener(::onCloseClick)

        // Bound to viewLifecycleOwner, so the callback is removed with the view and not stacked
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { findNavController().navigate(R.id.action_global_tradeTabContainerFragment) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so binding is never touched after onDestroyView.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tomanVerifyUiState.collectLatest { crypto ->
                    binding.unit = crypto
                    val quantity = crypto.cryptoQuantity.toPlainStringSafe()
                    // The first field shows quantity minus transfer fee, and the third shows the
                    // full quantity. For example, 1.5 with a fee of 0.1 shows 1.4 and 1.5.
                    binding.firstText.setText((crypto.cryptoQuantity - crypto.transferFee).toPlainStringSafe())
                    binding.thirdText.setText(quantity)
                    binding.amount = crypto.transferFee
                }
            }
        }
    }

    fun onCopyClick(view: View) {
        // Copies whatever the caption currently shows. The activity checks skip the copy and the
        // toast when the fragment is detached.
        val invoiceNo = binding.caption.text.toString()
        activity?.let {
            copyToClipboard(
                it,
                invoiceNo
            )
        }
        activity?.let {
            showToast(
                it,
                getString(R.string.title_copy_invoice_number)
            )
        }
    }

    fun onDoneClick(view: View) {
        // Runs before leaving, and the close and back paths skip it.
        viewModel.initOtcConfig()
        findNavController().navigate(R.id.action_global_tradeTabContainerFragment)
    }

    fun onCloseClick(view: View) {
        findNavController().navigate(R.id.action_global_tradeTabContainerFragment)
    }
}
