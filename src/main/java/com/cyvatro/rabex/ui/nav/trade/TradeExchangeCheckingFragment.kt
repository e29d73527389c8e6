package com.cyvatro.rabex.ui.nav.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.calculateOtcAmount
import app.common.AnalyticsLogger
import app.common.PersianCalendar
import app.common.TransactionEventModel
import app.common.setFloorText
import app.common.toPlainStringSafe
import app.databinding.TradeExchangeCheckingBinding
import app.factory.UserPreferences
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import trade.ExchangeCheckingUiState
import trade.HiltTradeExchangeCheckingFragment

/**
 * Confirms a crypto-to-crypto exchange: shows what is given and taken at the quoted rate, with the
 * OTC fee, and places the order.
 */
@AndroidEntryPoint
class TradeExchangeCheckingFragment : HiltTradeExchangeCheckingFragment() {
    private var _binding: TradeExchangeCheckingBinding? = null
    private val binding get() = _binding!!

    // Shared with the other screens of the OTC trade navigation graph
    private val viewModel: TradeViewModel by hiltNavGraphViewModels(R.id.otc_trade_nav)
    private var checking = ExchangeCheckingUiState()

    @Inject
    lateinit var appPreferences: UserPreferences

    @Inject
    lateinit var analyticsHelper: AnalyticsLogger

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TradeExchangeCheckingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rate = appPreferences.getTierOtcPercent()
        binding.setRateValue(rate)
        binding.includedHeader.backButton.setOnClickListener { findNavController().popBackStack() }
        // submitExchange takes the taker quantity first and the maker quantity second.
        binding.includedButton.submitButton.setOnClickListener {
            viewModel.submitExchange(checking.takerQuantity, checking.makerQuantity)
        }
        viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver { activity?.showToast(it) })
        viewModel.orderCompleted.observe(viewLifecycleOwner, EventObserver {
            analyticsHelper.logExchangeEvent(
                "exchange", TransactionEventModel(
                    appPreferences.getRefreshTokenUuid(),
                    appPreferences.getUserMobile(),
                    "${appPreferences.getUserInfo().firstName} ${appPreferences.getUserInfo().lastName}",
                    PersianCalendar.today(),
                    checking.makerQuantity.toString(),
                    checking.makerAsset.faName,
                    checking.makerAsset.symbol, checking.takerAsset.symbol
                )
            )
            findNavController().navigate(R.id.action_tradeExchangeCheckingFragment_to_tradeVerifyExchangingFragment)
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.exchangeCheckingUiState.collectLatest {
                    checking = it
                    binding.setOrderInfo(it)
                    binding.titleText.setFloorText(it.makerAsset.precision, it.makerQuantity)
                    binding.subtitleText.setFloorText(it.takerAsset.precision, it.takerQuantity)
                    binding.captionText.text = it.quoteRate.toPlainStringSafe()
                    // The exchange screen hands on the precision the fee is shown with.
                    binding.setAmountValue(calculateOtcAmount(rate, it.takerQuantity, arguments?.getInt("key_precision")))
                }
            }
        }
    }
}
