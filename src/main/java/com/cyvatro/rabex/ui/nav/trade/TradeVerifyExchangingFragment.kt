/*
 * Shows the verification result of an exchange, filling a data-bound layout from the trade view
 * model's state stream plus a tier percentage read from preferences. The view model is scoped to
 * the OTC trade navigation graph, so other destinations in that graph share the same instance and
 * state. State is collected only while the view is at least started. The copy icon copies the
 * invoice text, and every exit route (close, back button, system back) goes to the trade tab
 * container; only close restarts price streaming first.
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
import com.cyvatro.rabex.R
import trade.HiltTradeExchangingFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MarketTickerBinding
import app.ui.lists.EventObserver
import app.common.parseDoubleSafe
import app.common.toPlainStringSafe
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.factory.UserPreferences
import app.copyToClipboard
import app.showToast

@AndroidEntryPoint
class TradeVerifyExchangingFragment : HiltTradeExchangingFragment() {

    private var _binding: MarketTickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var appPreferences: UserPreferences

    private val viewModel: TradeViewModel by hiltNavGraphViewModels(R.id.otc_trade_nav)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here because the fragment manager adds it to the container
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_verify_exchanging, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tierOtcPercent : Float = appPreferences.getTierOtcPercent()
        binding.setRate(tierOtcPercent)

        binding.iconView.setOnClickListener { onCopyInvoiceClick(it) }
        binding.chartPanel.submitButton.setOnClickListener { onCloseClick(it) }
        binding.includedPanel.backButton.setOnClickListener { navigateToTradeTabs(it) }

        // Tied to the view lifecycle so the callback is removed with the view; system back jumps
        // to the tab container instead of popping to the previous screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_global_tradeTabContainerFragment)
        }

        viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, and collectLatest abandons a
            // half-applied state when a newer one arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.exchangeVerifyUiState.collectLatest {
                    with(binding) {
                        setItem(it)
                        // The rate is labelled with the base asset; the other asset's symbol is shown beside it
                        nameText.text = getString(
                            R.string.title_base_rate,
                            if (it.takerConfig?.isBase == true) it.takerConfig?.symbol
                            else it.makerConfig?.symbol
                        )
                        // Shows the opposite asset of nameText: when the taker is base, the maker
                        // symbol appears here.
                        changeText.text = if (it.takerConfig?.isBase == true) it.makerConfig?.symbol
                        else it.takerConfig?.symbol
                        priceText.text = it.rate
                        setPrice(it.transferFee)
                        // Example: takerQuantity "100" and transferFee 2.5 give "97.5".
                        setSymbol((parseDoubleSafe(it.takerQuantity) - it.transferFee).toPlainStringSafe())
                    }
                }
            }
        }
    }

    private fun onCopyInvoiceClick(it: View) {
        activity?.copyToClipboard(binding.timeText.text.toString())
        activity?.showToast(getString(R.string.title_copy_invoice_number))
    }


    private fun onCloseClick(view: View) {
        // Restarts the price stream before leaving, which the other exit routes do not do.
        viewModel.startStreamingPrices()
        findNavController().navigate(R.id.action_global_tradeTabContainerFragment)
    }

    private fun navigateToTradeTabs(view: View) {
        findNavController().navigate(R.id.action_global_tradeTabContainerFragment)
    }
}
