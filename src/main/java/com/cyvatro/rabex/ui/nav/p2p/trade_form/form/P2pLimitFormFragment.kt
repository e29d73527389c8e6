/*
 * Runs a limit-order form with three linked inputs (maxInput for price, limitInput for total,
 * amountInput for amount) and a percent slider, all backed by the nav-graph-scoped
 * P2pTradeViewModel. User edits reach the view model through text watchers and the slider
 * listener. The view model's results come back through its flows, which write into the fields.
 * When a new market arrives, the watchers are rebuilt with that market's precisions. Submitting
 * builds a body from the field texts, optionally shows a confirm sheet, then collects initLanvoNia
 * and shows a toast for the result.
 */
package com.cyvatro.rabex.ui.nav.p2p.trade_form.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.slider.Slider
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.data.model.p2p.LanvoNiaBody
import com.cyvatro.rabex.data.model.p2p.LanvoNiaResponse
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.showToast
import app.ui.fragments.BaseHiltFragmentA as BaseHiltFragment
import app.factory.UserPreferences
import app.databinding.P2pLimitFormBinding
import app.ui.lists.AmountChangeCallback
import app.ui.lists.PriceTextWatcher
import lanvonia.LanvoNiaConfirmSheet
import com.cyvatro.rabex.ui.nav.p2p.P2pFormHelper
import app.common.ToastHelper
import app.common.ToastType
import app.common.parseAmount
import app.common.parseDoubleSafe
import app.common.removeCommas
import app.common.setOnSafeClick
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@AndroidEntryPoint
class P2pLimitFormFragment : BaseHiltFragment() {

    /* ---------------- DI / ViewModel ---------------- */

    val viewModel: P2pTradeViewModel by hiltNavGraphViewModels(R.id.p2p_trade_nav)

    /* ---------------- Binding ---------------- */

    private var bindingField: P2pLimitFormBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because bindingField is null.
     */
    private val binding get() = bindingField!!

    /* ---------------- State ---------------- */

    var limit: Int = 1
    @Inject
    lateinit var appPreferences: UserPreferences
    @Inject
    lateinit var toast: ToastHelper
    /**
     * Mirrors the last non-null value of selectedMarketFlow, and is reset to null when the view is
     * destroyed.
     */
    var selectedMarket: Market? = null
    /**
     * The watcher instances are kept so the exact same objects can later be removed before new
     * ones are built.
     */
    private var priceWatcher: PriceTextWatcher? = null
    private var quoteWatcher: PriceTextWatcher? = null
    private var amountWatcher: PriceTextWatcher? = null
    private var sliderListener: Slider.OnChangeListener? = null
    /**
     * Written by both the all-tickers and current-ticker collectors, so the later emission wins.
     */
    var tickerClose = 0.0

    /* ---------------- Lifecycle ---------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding variables start from the fragment's limit field (default 1), with loading and
        // buy off; changeLimit later updates only binding.limit.
        bindingField = P2pLimitFormBinding.inflate(inflater, container, false).apply {
            limit = this@P2pLimitFormFragment.limit
            loading = false
            buy = false

        }
        return binding.root
    }

    /**
     * Drops the binding and the view-bound listeners so they do not outlive the view; the
     * viewLifecycleOwner coroutines stop with the view lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectedMarket = null
        quoteWatcher = null
        amountWatcher = null
        priceWatcher = null
        sliderListener = null
        bindingField = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* -------- Observers -------- */

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedMarketFlow.collect {
                // Null emissions are ignored, so the previous market and watchers stay in place.
                if (it != null) {
                    selectedMarket = it
                    binding.market = selectedMarket

                    // Order matters: precisions must be updated before setupTextWatchers reads
                    // them, and removeWatchers must run before setupTextWatchers overwrites the
                    // references, or the old listeners could no longer be detached and would fire
                    // twice.
                    viewModel.updatePrecisions()
                    removeWatchers()
                    setupTextWatchers()
                    addWatchers()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allTickersFlow.collect {
                if (it != null) {
                    // Matches on symbol; if no ticker matches or no market is selected,
                    // tickerClose falls back to 0.0.
                    val ticker = it.find { it.symbol == selectedMarket?.symbol }
                    tickerClose = ticker?.close?.parseDoubleSafe() ?: 0.0
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentTickerFlow.collect { ticker ->
                ticker?.close?.let {
                    // The close price goes through the view model and returns via priceInputFlow
                    // into maxInput.
                    viewModel.setPriceInput(it)
                    tickerClose = it.parseDoubleSafe()

                }

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userBalancesFlow.collect {
                binding.balances = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.totalInputFlow.collect {
                if (it != null) {
                    // setText fires this field's watcher, but the watchers recompute only while
                    // their own field has focus, so programmatic updates do not loop back.
                    binding.limitInput.setText(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.baseInputFlow.collect {
                if (it != null) {
                    binding.amountInput.setText(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.priceInputFlow.collect {
                if (it != null) {
                    binding.maxInput.setText(it)
                } else {
                    // A null price clears the field, which lets the price watcher report an
                    // invalid amount.
                    binding.maxInput.setText("")
                }
            }
        }
        // Maps the percent onto the slider. Values above 100 are clamped to 100 with buy off,
        // exactly 0 turns buy off, and any other value is rounded, for example 42.6 becomes 43
        // with buy on.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sliderPercentFlow.collect {
                if (it != null) {
                    when {
                        it > 100f -> {
                            binding.limitSlider.value = 100f
                            binding.buy = false
                        }

                        it == 0f -> {
                            binding.buy = false
                            binding.limitSlider.value = 0f
                        }

                        else -> {
                            binding.limitSlider.value = it.roundToInt().toFloat()
                            binding.buy = true
                        }
                    }
                }
            }
        }

        /* -------- UI setup -------- */

        setupClickListeners()
        // Attaches input filters after the click listeners; the text watchers themselves are added
        // only once a market arrives.
        setupInputClear()
    }

    /* ---------------- UI Setup ---------------- */

    private fun setupClickListeners() {
        binding.apply {
            marketArrow.setOnClickListener {
                val input = limitInput.text?.trim().toString().parseAmount()
                // The view model adjusts by the step for the "quote" key. The result comes back
                // through the total flow into limitInput.
                val new = viewModel.incrementInput("quote", input)
                viewModel.setTotalInput(new)

            }

            clearAmountButton.setOnClickListener {
                val input = limitInput.text?.trim().toString().parseAmount()
                val new = viewModel.decrementInput("quote", input)
                viewModel.setTotalInput(new)

            }

            // infoIcon lowers and lockIcon raises the price by the view model's "price" step; the
            // result returns through priceInputFlow into maxInput.
            infoIcon.setOnClickListener {
                val input = maxInput.text?.trim().toString().parseAmount()
                val new = viewModel.decrementInput("price", input)
                viewModel.setPriceInput(new)


            }

            lockIcon.setOnClickListener {
                val input = maxInput.text?.trim().toString().parseAmount()
                val new = viewModel.incrementInput("price", input)
                viewModel.setPriceInput(new)


            }

            // Base steps return through baseInputFlow into amountInput.
            balanceArrow.setOnClickListener {
                // Lowers the amount by the "base" step; closeIcon below raises it.
                val input = amountInput.text.toString().parseAmount()
                val new = viewModel.decrementInput("base", input)
                viewModel.setBaseInput(new)
            }

            closeIcon.setOnClickListener {
                val input = amountInput.text?.trim().toString().parseAmount()
                val new = viewModel.incrementInput("base", input)
                viewModel.setBaseInput(new)
            }

            // The body is built before the market check. Without a market, only a toast appears;
            // otherwise the saved preference decides between the confirm sheet and a direct
            // submit.
            limitTitle.setOnSafeClick {
                val body = buildOrderBody()
                if (viewModel.selectedMarketFlow.value != null) {
                    if (appPreferences.shouldShowConfirmMessage()) {
                        showOrderConfirm(body)
                    } else submitOrder(this@apply, body)
                } else requireActivity().showToast(getString(R.string.no_selected_market))
            }
            percentText.setOnSafeClick {
                // Tapping the percent text runs the same deposit navigation as clearLimitButton.
                binding.clearLimitButton.callOnClick()
            }
            // Shows the slider value as a whole percent, so 37.0 reads "37 %".
            limitSlider.setLabelFormatter {
                "${it.toInt()} %"
            }
            clearLimitButton.setOnSafeClick {
                // The symbol and name depend on binding.limit and the selected market. A symbol
                // equal to "TMN" opens the toman deposit graph; any other symbol opens the crypto
                // deposit graph with symbol, name and a null image.
                val symbol = P2pFormHelper.getAssetSymbol(binding.limit!!, selectedMarket)
                val name = P2pFormHelper.getAssetName(binding.limit!!, selectedMarket)
                if (symbol == "TMN")
                    findNavController().navigate(R.id.action_trade_p2pForm_to_wallet_toman_deposit_nav)
                else {
                    val args = Bundle().apply {
                        putString("symbol", symbol)
                        putString("name", name)
                        putString("image", null)
                    }
                    findNavController().navigate(
                        R.id.action_trade_p2pFrom_to_wallet_crypto_deposit_nav,
                        args
                    )
                }


            }
        }
    }

    private fun setupInputClear() {
        // Pairs each input with its surrounding layout for P2pFormHelper's filter.
        P2pFormHelper.attachInputFilter(binding.limitInput, binding.layoutAll, requireContext())
        P2pFormHelper.attachInputFilter(binding.amountInput, binding.layoutAmount, requireContext())
        P2pFormHelper.attachInputFilter(binding.maxInput, binding.layoutPrice, requireContext())
    }

    /* ---------------- Text Watchers ---------------- */

    private fun setupTextWatchers() {
        // Price watcher. Invalid input resets the slider and clears the total. A valid change
        // recomputes the total from price and amount only when amount has text and maxInput has
        // focus, then derives the slider percent from the amount and the total read back from
        // limitInput.
        priceWatcher = PriceTextWatcher(
            binding.maxInput,
            priceListener = object : AmountChangeCallback {
                override fun onAmountInvalid() {
                    viewModel.setSliderPercent(0f)
                    viewModel.setTotalInput("")
                }

                override fun onAmountChanged(parsedValue: Double, decimals: Int) {
                    if (parsedValue.toString().isNotEmpty()) {
                        if (binding.amountInput.text.toString()
                                .isNotEmpty() && binding.maxInput.hasFocus()
                        ) {
                            val amount = binding.amountInput.text.toString().parseAmount()
                            val price = binding.maxInput.text.toString().parseAmount()

                            viewModel.updateTotalFromPriceAndAmount(
                                price,
                                amount,
                                binding.limit
                            )
                            val total = binding.limitInput.text.toString().parseAmount()
                            viewModel.updateSliderPercent(amount, total, binding.limit)


                        }
                        // The slider is enabled after any parsed price change.
                        binding.limitSlider.isEnabled = true
                    } else {
                        binding.limitSlider.value = 0f
                        binding.limitSlider.isEnabled = false
                    }

                }

            },
            viewModel.getPricePrecision()
        )

        // Total watcher. Invalid input resets the slider and clears the amount. It recomputes the
        // amount from total and price only when the price text is neither empty nor exactly "0"
        // and limitInput has focus.
        quoteWatcher = PriceTextWatcher(
            binding.limitInput,
            priceListener = object : AmountChangeCallback {
                override fun onAmountInvalid() {
                    viewModel.setSliderPercent(0f)
                    viewModel.setBaseInput("")
                }

                override fun onAmountChanged(parsedValue: Double, decimals: Int) {
                    val price = binding.maxInput.text.toString()
                    if (price.isNotEmpty() && price != "0")

                        if (binding.limitInput.hasFocus()) {
                            val total = binding.limitInput.text.toString().parseAmount()
                            viewModel.updateBaseFromTotal(price.parseAmount(), total, binding.limit)
                            val amount = binding.amountInput.text.toString().parseAmount()
                            viewModel.updateSliderPercent(amount, total, binding.limit)
                        }

                }

            },
            viewModel.getQuotePrecision()
        )

        // Amount watcher. Invalid input resets the slider and clears the total. A focused change
        // with a usable price recomputes the total, then the slider percent.
        amountWatcher = PriceTextWatcher(
            binding.amountInput,
            priceListener = object : AmountChangeCallback {
                override fun onAmountInvalid() {
                    viewModel.setSliderPercent(0f)
                    viewModel.setTotalInput("")
                }

                override fun onAmountChanged(parsedValue: Double, decimals: Int) {
                    val price = binding.maxInput.text.toString()
                    if (price.isNotEmpty() && price != "0")
                        if (binding.amountInput.hasFocus()) {
                            val amount = binding.amountInput.text.toString().parseAmount()
                            viewModel.updateTotalFromPriceAndAmount(
                                price.parseAmount(),
                                amount,
                                binding.limit
                            )
                            val total = binding.limitInput.text.toString().parseAmount()
                            viewModel.updateSliderPercent(amount, total, binding.limit)
                        }

                }

            },
            viewModel.getBasePrecision()
        )

        // Every slider change updates the buy flag: it is off when the available balance is 0.0,
        // otherwise on unless the value is 0. Only user drags push values into the view model,
        // passing the fraction, for example 25 becomes 0.25, so values set by sliderPercentFlow do
        // not feed back.
        sliderListener = Slider.OnChangeListener { _, value, fromUser ->
            val balance = P2pFormHelper.getAvailableBalance(
                binding.limit,
                binding.market,
                viewModel.userBalancesFlow.value
            )
            binding.buy = if (balance == 0.0) false else value != 0.0f
            val price = binding.maxInput.text.toString().parseAmount()
            if (selectedMarket != null && fromUser) {
                viewModel.setSliderPercent(value)

                viewModel.updateInputsFromSlider(
                    value / 100,
                    binding.limit,
                    price
                )
            }
        }
    }

    /**
     * Uses the current references; on the first market all of them are null, so nothing is
     * removed.
     */
    private fun removeWatchers() {
        quoteWatcher?.let { binding.limitInput.removeTextChangedListener(it) }
        amountWatcher?.let { binding.amountInput.removeTextChangedListener(it) }
        priceWatcher?.let { binding.maxInput.removeTextChangedListener(it) }
        sliderListener?.let { binding.limitSlider.removeOnChangeListener(it) }
    }

    /**
     * Attaches the watchers built by setupTextWatchers; called only after removeWatchers.
     */
    private fun addWatchers() {
        sliderListener?.let { binding.limitSlider.addOnChangeListener(it) }
        binding.maxInput.addTextChangedListener(priceWatcher)
        binding.limitInput.addTextChangedListener(quoteWatcher)
        binding.amountInput.addTextChangedListener(amountWatcher)
    }

    /* ---------------- Actions ---------------- */

    private fun buildOrderBody(): LanvoNiaBody {
        // Sends field texts with commas removed, type 2, and side 1 when limit is 1, otherwise 2.
        // Base and quote are empty strings when no market is selected, and quoteOrderQty is always
        // empty.
        return LanvoNiaBody(
            type = 2,
            base = selectedMarket?.marketBase.orEmpty(),
            quote = selectedMarket?.marketQuote.orEmpty(),
            price = binding.maxInput.text.toString().removeCommas(),
            all = binding.limitInput.text.toString().removeCommas(),
            quantity = binding.amountInput.text.toString().removeCommas(),
            quoteOrderQty = "",
            side = if (binding.limit == 1) 1 else 2
        )
    }


    /**
     * The binding is passed in by the caller. loading stays on until an emission arrives and is
     * reset after each one. A LanvoNiaResponse shows the success message; any other result shows
     * its toString as an error.
     */
    private fun submitOrder(binding: P2pLimitFormBinding, body: LanvoNiaBody) {
        binding.loading = true

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.initLanvoNia(body).collect { result ->
                if (result is LanvoNiaResponse) {
                    toast.showToast(
                        ToastType.SUCCESS,
                        getString(R.string.p2p_order_success_message)
                    )
                } else toast.showToast(ToastType.ERROR, result.toString())
                binding.loading = false
            }
        }
    }

    /**
     * The sheet hands back a confirmed body, which is submitted with the fragment's binding as it
     * is when the callback runs.
     */
    private fun showOrderConfirm(body: LanvoNiaBody) {
        LanvoNiaConfirmSheet(body) { confirmedBody ->
            submitOrder(binding, confirmedBody)
        }.show(parentFragmentManager, "")
    }

    /**
     * Changes only the binding variable, which the watchers, slider, deposit navigation and order
     * side all read; the limit field keeps its earlier value.
     */
    fun changeLimit(value: Int) {
        binding.limit = value
    }

    companion object


}
