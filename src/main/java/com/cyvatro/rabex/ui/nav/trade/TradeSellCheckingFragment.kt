/*
 * Shows the confirmation screen for an OTC crypto sell and keeps its toman and crypto figures
 * current until the user submits. The user's OTC fee rate is read once from preferences. Two
 * coroutines run while the view is at least STARTED: one copies each sell-checking state from the
 * shared view model into selectedTrade and the displayed fields, and the other recomputes the
 * counterpart amount from each new kline price using that selectedTrade. Submitting sends the last
 * computed amounts to the view model, and its order-completed event logs an analytics record and
 * moves on to the verify screen.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.calculateOtcAmount
import app.showToast
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.bindings.setThousandsText
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.Kline
import app.common.AnalyticsLogger
import app.common.PersianCalendar
import app.common.TransactionEventModel
import app.common.WalletBalanceMapper
import app.common.formatGroupedDouble
import app.common.parseDoubleSafe
import app.common.setCeilText
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TradeSellCheckingBinding
import javax.inject.Inject
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.lists.EventObserver
import app.ui.lists.PriceTextWatcher
import app.factory.UserPreferences
import trade.HiltTradeSellCheckingFragment
import trade.SellCheckingUiState

@AndroidEntryPoint
class TradeSellCheckingFragment : HiltTradeSellCheckingFragment() {
  private var _binding: TradeSellCheckingBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
   * the null backing field.
   */
  private val binding get() = _binding!!
  /**
   * Scoped to the otc_trade_nav graph, so every fragment in that graph shares this view model
   * instance.
   */
  private val viewModel: TradeViewModel by hiltNavGraphViewModels(R.id.otc_trade_nav)
  /**
   * Both collectors overwrite these two amounts, so submit uses whichever collector wrote last.
   * tomanAmount holds the gross value, before the fee is taken off.
   */
  private var tomanAmount = 0.0
  private var cryptoAmount = 0.0
  private val tooltipManager: ToolTipsManager = ToolTipsManager()
  private var feeRate: Float = 0f
  /**
   * Last fee from updateFee. It is subtracted from the gross toman value only for display.
   */
  private var fee = 0.0
  private var tooltipShown = false
  /**
   * Holds a default state until the first emission. A kline emission that arrives earlier is
   * computed against the default market and quantities.
   */
  private var selectedTrade = SellCheckingUiState()
  
  @Inject
  lateinit var analyticsHelper: AnalyticsLogger
  
  @Inject
  lateinit var appPreferences: UserPreferences
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = TradeSellCheckingBinding.inflate(inflater, container, false)
    return binding.root
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupTooltip()
    // Set before the collectors start, because updateFee reads feeRate on every emission.
    feeRate = appPreferences.getTierOtcPercent()
    binding.setRate(feeRate)
    val priceTextWatcher = PriceTextWatcher(binding.inputField)
    binding.inputField.addTextChangedListener(priceTextWatcher)
    binding.submitButton.submitButton.setOnClickListener(::onSubmitClick)
    binding.toolbar.backButton.setOnClickListener(::onBackClick)
    
    viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver { message ->
      activity?.let { showToast(it, message) }
    })
    observeSellEvent()
    
    val lifecycleScope = viewLifecycleOwner
    lifecycleScope.lifecycleScope.launch {
      // Cancels both collectors when the view drops below STARTED and restarts them on return, so
      // prices are not processed in the background.
      lifecycleScope.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          // Recompute the counterpart amount from the latest market price
          viewModel.klineState.collectLatest { state ->
            val marketPrice = WalletBalanceMapper.getKline(state.klineHashMap, selectedTrade.market) ?: Kline()
            // Base-side assets use the market's sell price; others use its buy price.
            val marketSellFactor = if (selectedTrade.cryptoConfig.isBase) marketPrice.priceSell else marketPrice.priceBuy
            // When the user entered toman, crypto is derived by division. For example, 1,000,000
            // toman at a price of 50,000 gives 20 units, rounded up to the asset precision.
            if (selectedTrade.tomanFocus) {
              try {
                cryptoAmount = selectedTrade.tomanQuantity / marketSellFactor
                binding.cryptoQuantity.setCeilText(selectedTrade.cryptoConfig.precision, cryptoAmount)
                binding.cryptoUnitQuantity.setCeilText(selectedTrade.cryptoConfig.precision, cryptoAmount)
              } catch (ignored: NumberFormatException) {
                BigDecimal(1.0)
              }
            } else {
              // When the user entered crypto, toman is derived by multiplication. For example, 2
              // units at 50,000 gives 100,000 toman gross, and the net after the fee is shown.
              tomanAmount = selectedTrade.cryptoQuantity * marketSellFactor
              updateFee(tomanAmount)
              binding.tomanQuantity.setThousandsText(tomanAmount - fee)
            }
          }
        }
        launch {
          viewModel.sellCheckingUiState.collectLatest { state ->
            selectedTrade = state
            binding.setStatus(state)
            // Resets both amounts to the state's values; the next kline emission may replace them.
            tomanAmount = state.tomanQuantity.toDouble()
            cryptoAmount = state.cryptoQuantity
            // Called before the display line below so that fee matches this state's toman amount.
            updateFee(state.tomanQuantity.toDouble())
            binding.tomanQuantity.setThousandsText(state.tomanQuantity - fee)
            binding.tomanUnitPrice.setThousandsText(state.initCryptoRate.parseDoubleSafe())
            // Crypto the user typed is shown grouped as entered; derived crypto is rounded up to
            // the asset precision.
            if (!state.tomanFocus) {
              binding.cryptoUnitQuantity.setText(state.cryptoQuantity.formatGroupedDouble())
              binding.cryptoQuantity.setText(state.cryptoQuantity.formatGroupedDouble())
            } else {
              binding.cryptoUnitQuantity.setCeilText(state.cryptoConfig.precision, state.cryptoQuantity)
              binding.cryptoQuantity.setCeilText(state.cryptoConfig.precision, state.cryptoQuantity)
            }
          }
        }
      }
    }
  }
  
  /**
   * Toggles the warning tooltip, tracking visibility in tooltipShown so a second tap dismisses it.
   */
  private fun onInfoClick(binding: TradeSellCheckingBinding, v: View) {
    if (tooltipShown) {
      tooltipManager.dismissAll()
      tooltipShown = false
    } else {
      tooltipShown = true
      val builder = ToolTip.Builder(requireContext(), binding.hintText, binding.rootLayout, getString(R.string.desc_trade_checking_warning), 0)
      builder.setAlign(1)
      builder.setMaxWidth(500)
      builder.setBackgroundColor(resources.getColor(R.color.text_secondary_color))
      builder.setTextAppearance(R.style.TooltipTextAppearance)
      // Resources.getFont exists only from API 26, so older devices keep the default typeface.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        builder.setTypeface(resources.getFont(R.font.font_family_sans))
      }
      val tooltip =  builder.build()
      tooltipManager.show(tooltip)
    }
  }
  
  private fun onSubmitClick(view: View) {
    viewModel.submitSellCrypto(cryptoAmount, tomanAmount)
  }
  
  private fun observeSellEvent() {
    // Logs the sell from selectedTrade and the stored user details first, then navigates to the
    // verify screen.
    viewModel.orderCompleted.observe(viewLifecycleOwner, EventObserver {
      analyticsHelper.logExchangeEvent(
        "sell",
        TransactionEventModel(
          userid = appPreferences.getRefreshTokenUuid(),
          phoneNumber = appPreferences.getUserMobile(),
          fullName = "${appPreferences.getUserInfo().firstName} ${appPreferences.getUserInfo().lastName}",
          date = PersianCalendar.today(),
          amount = selectedTrade.cryptoQuantity.toString(),
          asset = selectedTrade.cryptoConfig.faName,
          makerAsset = selectedTrade.cryptoConfig.symbol,
          takerAsset = "TMN",
        )
      )
      findNavController().navigate(R.id.action_tradeSellCheckingFragment_to_tradeVerifySellingFragment)
    })
  }
  
  private fun onBackClick(view: View) {
    findNavController().navigateUp()
  }
  
  /**
   * Computes the fee from feeRate and the amount at the toman precision, stores it in fee and
   * shows it in the binding.
   */
  private fun updateFee(amount: Double) {
    fee = calculateOtcAmount(feeRate, amount, selectedTrade.tomanConfig.precision)
    binding.setAmount(fee)
  }
  
  private fun setupTooltip() {
    val bind = binding
    bind.hintText.setOnClickListener { v ->
      onInfoClick(bind, v)
    }
  }
}
