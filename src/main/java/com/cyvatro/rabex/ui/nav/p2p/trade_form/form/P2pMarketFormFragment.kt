/*
 * Runs a market-order form for a peer-to-peer trade: one amount field, read either as a quote
 * total (ALL side) or as a base amount (AMOUNT side), plus a percentage slider, step buttons,
 * deposit shortcuts and order submission. State lives in a P2pTradeViewModel shared across the
 * p2p_trade_nav graph. Its flows push the selected market, ticker prices, input text and slider
 * percent into the views. User edits go back to the view model through PriceTextWatcher and
 * onAmountChanged, and slider moves go back through onSliderChanged. setInitialMode only takes
 * effect if called before onCreateView, and setSliderStep needs a live view.
 */
package com.cyvatro.rabex.ui.nav.p2p.trade_form.form

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.slider.Slider
import com.cyvatro.rabex.R
import app.common.parseAmount
import app.common.parseDoubleSafe
import app.common.removeCommas
import app.common.setOnSafeClick
import app.databinding.P2pMarketFormBinding
import app.factory.UserPreferences
import app.showToast
import app.ui.fragments.BaseHiltFragmentB
import app.ui.fragments.OrderSide
import app.ui.lists.AmountChangeCallback
import app.ui.lists.PriceTextWatcher
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody
import com.cyvatro.rabex.data.model.p2p.LanvoNiaResponse
import lanvonia.LanvoNiaFormSheet
import com.cyvatro.rabex.ui.nav.p2p.P2pFormHelper
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@AndroidEntryPoint
class P2pMarketFormFragment : BaseHiltFragmentB(), AmountChangeCallback {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: P2pMarketFormBinding? = null
    private val binding get() = _binding!!

    /**
     * Copied into binding.precision when the view is created; buildOrderBody maps precision 1 to
     * side 1 and any other value to side 2.
     */
    private var initialMode = 1
    private var market: Market? = null
    /**
     * A value of 0.0 means no price is known yet. In that case onAmountChanged sets buyMode from
     * whether the text is empty, and the tab switches clear the input instead of converting it.
     */
    private var price: Double = 0.0
    private val viewModel: P2pTradeViewModel by hiltNavGraphViewModels(R.id.p2p_trade_nav)
    /**
     * Kept so the old watcher can be removed before a new one is added; otherwise both would react
     * to every edit.
     */
    private var orderInputWatcher: PriceTextWatcher? = null
    @Inject
    lateinit var appPreferences: UserPreferences


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = P2pMarketFormBinding.inflate(inflater, container, false)
        // The form starts on the AMOUNT side with buyMode off until the slider or an input turns
        // it on.
        binding.side = OrderSide.AMOUNT
        binding.precision = initialMode
        binding.sliderEnabled = false
        binding.buyMode = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        orderInputWatcher = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the collectors because the watcher's precision depends on binding.side,
        // which has only just been set.
        attachTextWatcher()

        viewLifecycleOwner.lifecycleScope.launch {
            // Every collector runs in the view lifecycle scope, so it stops with the view and
            // binding stays valid inside it.
            viewModel.userBalancesFlow.collect {
                binding.balances = it
            }
        }

        // Observe selected market change
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedMarketFlow.collect { selectedMarket ->
                if (selectedMarket != null) {
                    market = selectedMarket
                    price = selectedMarket.getPriceToDouble()

                    // Clears the input and the view model amounts so values typed for the previous
                    // market are not carried over.
                    binding.amountInput.setText("")
                    viewModel.resetAmounts()
                    binding.market = selectedMarket
                    viewModel.updatePrecisions()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allTickersFlow.collect { tickers ->
                if (tickers != null) {
                    // Both ticker flows overwrite price with the close of the current market's
                    // ticker; whichever emits last wins.
                    val matched = tickers.firstOrNull { it.symbol == market?.symbol }
                    matched?.close?.let {
                        price = it.parseDoubleSafe()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentTickerFlow.collect { item ->

                item?.close?.let {
                    price = it.parseDoubleSafe()
                }
            }
        }


        // UI Binding from ViewModel state
        viewLifecycleOwner.lifecycleScope.launch {
            // setText here also fires the attached PriceTextWatcher.
            viewModel.quoteInputFlow.collect { input ->
                if (input != null) {
                    binding.amountInput.setText(input)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sliderPercentFlow.collect { slider ->
                if (slider != null) {
                    // Values above 100 are pinned to 100 with buyMode off, and exactly 0 also
                    // turns buyMode off. Any other value is rounded, so 37.6 becomes 38, and turns
                    // buyMode on. These programmatic changes reach onSliderChanged with fromUser
                    // false.
                    if (slider > 100f) {
                        binding.amountSlider.value = 100f
                        binding.buyMode = false

                    } else {
                        if (slider == 0f) {
                            binding.buyMode = false

                            binding.amountSlider.value = 0f

                        } else {
                            binding.amountSlider.value = slider.roundToInt().toFloat()
                            binding.buyMode = true
                        }
                    }
                }
            }
        }


        // Slider behavior
        val currentBinding = binding
        currentBinding.amountSlider.addOnChangeListener { slider, value, fromUser ->
            onSliderChanged(currentBinding, slider, value, fromUser)
        }
        // Shows whole percents, so 42.0 is labelled "42 %".
        binding.amountSlider.setLabelFormatter { value -> "${value.toInt()} %" }

        bindClickListeners()
        setupInputFilter()

    }

    /**
     * Ignores the precision argument and passes the binding's own precision and side to the view
     * model.
     */
    override fun onAmountChanged(value: Double, precision: Int) {
        viewModel.updateSliderFromInput(value.toString().parseDoubleSafe(), binding.precision, binding.side)
        if (price == 0.0) {
            binding.buyMode = binding.amountInput.text.toString().isNotEmpty()
        }
    }

    private fun attachTextWatcher() {
        orderInputWatcher?.let {
            binding.amountInput.removeTextChangedListener(it)
        }
        // Decimal places come from the quote precision on the ALL side and from the base precision
        // otherwise.
        val divider = if (binding.side == OrderSide.ALL) viewModel.getQuotePrecision() else viewModel.getBasePrecision()
        orderInputWatcher = PriceTextWatcher(binding.amountInput, this@P2pMarketFormFragment, divider)
        binding.amountInput.addTextChangedListener(orderInputWatcher)
    }

    /**
     * An unparseable amount moves the slider back to 0 through the view model.
     */
    override fun onAmountInvalid() {
        viewModel.setSliderPercent(0f)
    }

    private fun bindClickListeners() {
        val currentBinding = binding

        // Switches the field to the quote total and re-attaches the watcher with quote precision.
        // If there is text and a known price, the view model converts the existing base text using
        // the market's quotePrecision, or 0 when no market is set.
        currentBinding.titleText.setOnClickListener {
            currentBinding.side = OrderSide.ALL
            attachTextWatcher()

            if (currentBinding.amountInput.text.isNullOrEmpty() || price == 0.0) {
                binding.amountInput.setText("")
                viewModel.resetAmounts()

            } else {
                val text = currentBinding.amountInput.text.toString()
                viewModel.updateQuoteFromBase(text, market?.quotePrecision ?: 0)

            }
            applyActiveTabStyle(currentBinding.titleText)
            applyInactiveTabStyle(currentBinding.priceLabel)
        }

        // Mirror of the title tab. It switches back to the base amount and converts the text with
        // the market's basePrecision.
        currentBinding.priceLabel.setOnClickListener {
            currentBinding.side = OrderSide.AMOUNT
            attachTextWatcher()

            if (currentBinding.amountInput.text.isNullOrEmpty() || price == 0.0) {
                binding.amountInput.setText("")
                viewModel.resetAmounts()

            } else {
                val text = currentBinding.amountInput.text.toString()
                viewModel.updateAmountFromTotal(text, market?.basePrecision ?: 0)
            }
            applyActiveTabStyle(currentBinding.priceLabel)
            applyInactiveTabStyle(currentBinding.titleText)
        }

        currentBinding.infoIcon.setOnClickListener {
            // Parses the current text and hands the view model's stepped-up value for the active
            // side to setQuoteInput; sellIcon does the same with a step down.
            val caret = parseAmount(currentBinding.amountInput.text.toString())
            viewModel.setQuoteInput(viewModel.incrementFormInput(currentBinding.side, caret))
        }

        currentBinding.sellIcon.setOnClickListener {
            val caret = parseAmount(currentBinding.amountInput.text.toString())
            viewModel.setQuoteInput(viewModel.decrementFormInput(currentBinding.side, caret))
        }

        // Opens a deposit screen for the asset picked by precision. TMN has its own destination;
        // other assets go to the crypto deposit with symbol, name and a null image.
        currentBinding.buyIcon.setOnClickListener {
            val symbol = P2pFormHelper.getAssetSymbol(currentBinding.precision!!, market)
            val name = P2pFormHelper.getAssetName(currentBinding.precision!!, market)
            if (symbol == "TMN") {
                findNavController().navigate(R.id.action_trade_p2pForm_to_wallet_toman_deposit_nav)

            } else {
                val bundle = Bundle().apply {
                    putString("symbol", symbol)
                    putString("name", name)
                    putString("image", null)
                }
                findNavController().navigate(R.id.action_trade_p2pFrom_to_wallet_crypto_deposit_nav, bundle)

            }
        }

        // Needs a selected market. When the preference asks for confirmation, the sheet submits
        // whatever body it returns to its action; otherwise the built body is sent straight away.
        currentBinding.amountLabel.setOnSafeClick {
            if (market != null) {
                val orderBody = buildOrderBody()
                if (appPreferences.shouldShowConfirmMessage()) {
                    val side = currentBinding.side!! // OrderSide
                    val sheet = LanvoNiaFormSheet(
                        orderBody = orderBody,
                        formType = side,
                        action = { confirmedOrder: LanvoNiaBody ->
                            submitOrder(currentBinding, confirmedOrder)
                        }
                    )
                    sheet.show(this@P2pMarketFormFragment.parentFragmentManager, "")
                } else {
                    submitOrder(currentBinding, orderBody)
                }
            } else {
                showToast(requireActivity(), getString(R.string.no_selected_market))
            }
        }

        // Tapping the hint does the same as the deposit icon.
        currentBinding.hintText.setOnClickListener {
            currentBinding.buyIcon.callOnClick()
        }
    }

    /**
     * With zero available balance buyMode is always off; otherwise it is on for any nonzero value.
     * Only moves made by the user, with a market set, update the quote, as a fraction, so 25
     * becomes 0.25.
     */
    fun onSliderChanged(currentBinding: P2pMarketFormBinding, slider: Slider, value: Float, fromUser: Boolean) {
        val availableBalance = P2pFormHelper.getAvailableBalance(
            currentBinding.precision,
            currentBinding.market,
            viewModel.userBalancesFlow.value
        )
        if (availableBalance == 0.0) {
            currentBinding.buyMode = false
        } else {
            currentBinding.buyMode = value != 0f
        }
        Log.i("slider value", value.toString())
        if (market != null) {
            if (fromUser) {
                viewModel.updateQuoteFromSlider(value / 100, binding.precision, binding.side)

            }
        }
    }

    private fun buildOrderBody(): LanvoNiaBody {
        val currentBinding = binding
        // A market order (Type 1): total mode sends the input as quoteOrderQty and amount mode as
        // quantity; the other field is null. precision 1 buys and 2 sells, and commas are
        // stripped, so "1,250.5" becomes "1250.5".
        return if (currentBinding.side == OrderSide.ALL) {
            LanvoNiaBody(
                type = 1,
                base = market!!.marketBase,
                quote = market!!.marketQuote,
                price = null,
                quoteOrderQty = currentBinding.amountInput.text.toString().removeCommas(),
                quantity = null,
                side = (if (currentBinding.precision == 1) 1 else 2)
            )
        } else {
            LanvoNiaBody(
                type = 1,
                base = market!!.marketBase,
                quote = market!!.marketQuote,
                price = null,
                quantity = currentBinding.amountInput.text.toString().removeCommas(),
                quoteOrderQty = null,
                side = (if (currentBinding.precision == 1) 1 else 2)
            )
        }
    }

    /**
     * sliderEnabled is true while the request runs and is set back to false after each emission.
     */
    private fun submitOrder(currentBinding: P2pMarketFormBinding, orderBody: LanvoNiaBody) {
        currentBinding.sliderEnabled = true
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.initLanvoNia(orderBody).collect {
                // A LanvoNiaResponse counts as success and clears the form. Any other emission is
                // shown as its toString text.
                if (it is LanvoNiaResponse) {
                    showToast(requireActivity(), getString(R.string.p2p_order_success_message))
                    binding.amountInput.setText("")
                    viewModel.resetAmounts()

                } else {
                    showToast(requireActivity(), it.toString())
                }

                currentBinding.sliderEnabled = false
            }

        }

    }

    /**
     * The two tab styles are always applied as a pair, so exactly one of titleText and priceLabel
     * looks active.
     */
    private fun applyActiveTabStyle(view: AppCompatTextView) {
        view.setTextColor(resources.getColor(R.color.colorPrimary))
        view.background = resources.getDrawable(R.drawable.bg_white_border_blue_corner_round)
    }

    private fun applyInactiveTabStyle(view: AppCompatTextView) {
        view.setTextColor(resources.getColor(R.color.black))
        view.background = resources.getDrawable(R.drawable.p2p_tab_background)
    }

    /**
     * Hands the amount field and the buy tab to P2pFormHelper, which installs the input filter.
     */
    private fun setupInputFilter() {
        val currentBinding = binding
        P2pFormHelper.attachInputFilter(
            currentBinding.amountInput, currentBinding.buyTab, requireContext()
        )
    }


    /**
     * Read only in onCreateView, so calling it afterwards does not change the current binding.
     */
    fun setInitialMode(mode: Int) {
        this.initialMode = mode
    }

    /**
     * Later emissions from selectedMarketFlow replace this value, and ticker emissions do the same
     * for setPrice.
     */
    fun setMarket(market: Market?) {
        this.market = market
    }

    fun setPrice(price: Double) {
        this.price = price
    }

    /**
     * Writes to the binding directly, so it throws unless the view currently exists.
     */
    fun setSliderStep(precisionStep: Int) {
        binding.precision = precisionStep
    }
}
