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
import helpers.P2pFormHelper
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
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = bindingField!!

    /* ---------------- State ---------------- */

    var limit: Int = 1
    @Inject
    lateinit var appPreferences: UserPreferences
    @Inject
    lateinit var toast: ToastHelper
    var selectedMarket: Market? = null
    private var priceWatcher: PriceTextWatcher? = null
    private var quoteWatcher: PriceTextWatcher? = null
    private var amountWatcher: PriceTextWatcher? = null
    private var sliderListener: Slider.OnChangeListener? = null
    var tickerClose = 0.0

    /* ---------------- Lifecycle ---------------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bindingField = P2pLimitFormBinding.inflate(inflater, container, false).apply {
            // The initial limit comes from the field. changeLimit updates only the binding, so a
            // recreated view starts from this field again.
            limit = this@P2pLimitFormFragment.limit
            loading = false
            buy = false

        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the listeners and market do not outlive the binding they refer
        // to.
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
                if (it != null) {
                    selectedMarket = it
                    binding.market = selectedMarket

                    // Runs before setupTextWatchers because each PriceTextWatcher reads its
                    // precision once, when it is constructed.
                    viewModel.updatePrecisions()
                    // Old listeners must be detached while their references still point at the
                    // attached objects. setupTextWatchers replaces those references, so reversing
                    // the order would leave the old watchers firing alongside the new ones.
                    removeWatchers()
                    setupTextWatchers()
                    addWatchers()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allTickersFlow.collect {
                if (it != null) {
                    // With no selected market or no matching symbol, tickerClose falls back to
                    // 0.0.
                    val ticker = it.find { it.symbol == selectedMarket?.symbol }
                    tickerClose = ticker?.close?.parseDoubleSafe() ?: 0.0
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentTickerFlow.collect { ticker ->
                ticker?.close?.let {
                    // Every ticker emission overwrites the price field with the close value,
                    // replacing whatever was typed.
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
                    binding.edtAll.setText(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.baseInputFlow.collect {
                if (it != null) {
                    binding.edtAmount.setText(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.priceInputFlow.collect {
                if (it != null) {
                    binding.txtP2pPrice.setText(it)
                } else {
                    // A null price clears the field instead of keeping the old text.
                    binding.txtP2pPrice.setText("")
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sliderPercentFlow.collect {
                if (it != null) {
                    when {
                        // Percentages above 100 are clamped to a full slider and disable
                        // submitting.
                        it > 100f -> {
                            binding.limitSlider.value = 100f
                            binding.buy = false
                        }

                        it == 0f -> {
                            binding.buy = false
                            binding.limitSlider.value = 0f
                        }

                        else -> {
                            // Rounded to a whole percent, so 42.6 becomes 43.
                            binding.limitSlider.value = it.roundToInt().toFloat()
                            binding.buy = true
                        }
                    }
                }
            }
        }

        /* -------- UI setup -------- */

        setupClickListeners()
        setupInputClear()
    }

    /* ---------------- UI Setup ---------------- */

    private fun setupClickListeners() {
        binding.apply {
            btnQuotePlus.setOnClickListener {
                val input = edtAll.text?.trim().toString().parseAmount()
                // The view model adjusts by the step for the "quote" key. The result comes back
                // through the total flow into edtAll.
                val new = viewModel.incrementInput("quote", input)
                viewModel.setTotalInput(new)

            }

            btnQuoteMinus.setOnClickListener {
                val input = edtAll.text?.trim().toString().parseAmount()
                val new = viewModel.decrementInput("quote", input)
                viewModel.setTotalInput(new)

            }

            // Price steps return through priceInputFlow rather than being written to the field
            // directly.
            btnPriceMinus.setOnClickListener {
                val input = txtP2pPrice.text?.trim().toString().parseAmount()
                val new = viewModel.decrementInput("price", input)
                viewModel.setPriceInput(new)


            }

            btnPricePlus.setOnClickListener {
                val input = txtP2pPrice.text?.trim().toString().parseAmount()
                val new = viewModel.incrementInput("price", input)
                viewModel.setPriceInput(new)


            }

            // Base steps return through baseInputFlow into edtAmount.
            btnBaseMinus.setOnClickListener {
                val input = edtAmount.text.toString().parseAmount()
                val new = viewModel.decrementInput("base", input)
                viewModel.setBaseInput(new)
            }

            btnBasePlus.setOnClickListener {
                val input = edtAmount.text?.trim().toString().parseAmount()
                val new = viewModel.incrementInput("base", input)
                viewModel.setBaseInput(new)
            }

            btnSubmit.setOnSafeClick {
                val body = buildOrderBody()
                // The market is checked on the view model's flow, not the local field. The body is
                // built first and gets empty base and quote when no market is set.
                if (viewModel.selectedMarketFlow.value != null) {
                    if (appPreferences.shouldShowConfirmMessage()) {
                        showOrderConfirm(body)
                    } else submitOrder(this@apply, body)
                } else requireActivity().showToast(getString(R.string.no_selected_market))
            }
            btnDepositLink.setOnSafeClick {
                // Delegates so both buttons share one deposit path.
                binding.btnDeposit.callOnClick()
            }
            // Labels show a whole percent, so 37.0 becomes "37 %".
            limitSlider.setLabelFormatter {
                "${it.toInt()} %"
            }
            btnDeposit.setOnSafeClick {
                // Throws if the binding's limit is null. onCreateView always sets it.
                val symbol = P2pFormHelper.symbolFor(binding.limit!!, selectedMarket)
                val name = P2pFormHelper.nameFor(binding.limit!!, selectedMarket)
                // TMN has its own deposit flow. Every other symbol goes to the crypto deposit with
                // its symbol and name, and no image.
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
        P2pFormHelper.setupInputClear(binding.edtAll, binding.layoutAll, requireContext())
        P2pFormHelper.setupInputClear(binding.edtAmount, binding.layoutAmount, requireContext())
        P2pFormHelper.setupInputClear(binding.txtP2pPrice, binding.layoutPrice, requireContext())
    }

    /* ---------------- Text Watchers ---------------- */

    private fun setupTextWatchers() {
        priceWatcher = PriceTextWatcher(
            binding.txtP2pPrice,
            callback = object : AmountChangeCallback {
                override fun onReset() {
                    // Clearing the price also zeroes the slider and empties the total.
                    viewModel.setSliderPercent(0f)
                    viewModel.setTotalInput("")
                }

                override fun onAmountChanged(parsedValue: Double, decimals: Int) {
                    if (parsedValue.toString().isNotEmpty()) {
                        // The focus check limits recalculation to the field the user is editing.
                        // setText from the flow collectors also fires this watcher, but on an
                        // unfocused field, which breaks the loop between total and amount.
                        if (binding.edtAmount.text.toString()
                                .isNotEmpty() && binding.txtP2pPrice.hasFocus()
                        ) {
                            val amount = binding.edtAmount.text.toString().parseAmount()
                            val price = binding.txtP2pPrice.text.toString().parseAmount()

                            // The total is updated first, because the slider percent below is
                            // computed from it.
                            viewModel.updateTotalFromPriceAndAmount(
                                price,
                                amount,
                                binding.limit
                            )
                            val total = binding.edtAll.text.toString().parseAmount()
                            viewModel.updateSliderPercent(amount, total, binding.limit)


                        }
                        binding.limitSlider.isEnabled = true
                    } else {
                        binding.limitSlider.value = 0f
                        binding.limitSlider.isEnabled = false
                    }

                }

            },
            viewModel.pricePrecision
        )

        quoteWatcher = PriceTextWatcher(
            binding.edtAll,
            callback = object : AmountChangeCallback {
                override fun onReset() {
                    // Clearing the total zeroes the slider and empties the base amount.
                    viewModel.setSliderPercent(0f)
                    viewModel.setBaseInput("")
                }

                override fun onAmountChanged(parsedValue: Double, decimals: Int) {
                    val price = binding.txtP2pPrice.text.toString()
                    // Derived values need a price. Empty text or the literal "0" leaves the other
                    // fields and the slider unchanged.
                    if (price.isNotEmpty() && price != "0")

                        // Same focus rule as the price watcher: only a user edit of the total
                        // recomputes the base amount.
                        if (binding.edtAll.hasFocus()) {
                            val total = binding.edtAll.text.toString().parseAmount()
                            viewModel.updateBaseFromTotal(price.parseAmount(), total, binding.limit)
                            val amount = binding.edtAmount.text.toString().parseAmount()
                            viewModel.updateSliderPercent(amount, total, binding.limit)
                        }

                }

            },
            viewModel.quotePrecision
        )

        amountWatcher = PriceTextWatcher(
            binding.edtAmount,
            callback = object : AmountChangeCallback {
                override fun onReset() {
                    // Clearing the amount zeroes the slider and empties the total.
                    viewModel.setSliderPercent(0f)
                    viewModel.setTotalInput("")
                }

                override fun onAmountChanged(parsedValue: Double, decimals: Int) {
                    val price = binding.txtP2pPrice.text.toString()
                    if (price.isNotEmpty() && price != "0")
                        // Same focus rule: only a user edit of the amount recomputes the total.
                        if (binding.edtAmount.hasFocus()) {
                            val amount = binding.edtAmount.text.toString().parseAmount()
                            viewModel.updateTotalFromPriceAndAmount(
                                price.parseAmount(),
                                amount,
                                binding.limit
                            )
                            val total = binding.edtAll.text.toString().parseAmount()
                            viewModel.updateSliderPercent(amount, total, binding.limit)
                        }

                }

            },
            viewModel.basePrecision
        )

        sliderListener = Slider.OnChangeListener { _, value, fromUser ->
            val balance = P2pFormHelper.balanceFor(
                binding.limit,
                binding.market,
                viewModel.userBalancesFlow.value
            )
            // Submitting is only enabled with a nonzero balance and a slider above zero.
            binding.buy = if (balance == 0.0) false else value != 0.0f
            val price = binding.txtP2pPrice.text.toString().parseAmount()
            // Values set from sliderPercentFlow arrive with fromUser false. They must not drive
            // the inputs again, or slider and fields would keep updating each other.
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

    private fun removeWatchers() {
        quoteWatcher?.let { binding.edtAll.removeTextChangedListener(it) }
        amountWatcher?.let { binding.edtAmount.removeTextChangedListener(it) }
        priceWatcher?.let { binding.txtP2pPrice.removeTextChangedListener(it) }
        sliderListener?.let { binding.limitSlider.removeOnChangeListener(it) }
    }

    private fun addWatchers() {
        sliderListener?.let { binding.limitSlider.addOnChangeListener(it) }
        // Attached after setupTextWatchers, so the watchers built for the current market's
        // precisions are the ones attached.
        binding.txtP2pPrice.addTextChangedListener(priceWatcher)
        binding.edtAll.addTextChangedListener(quoteWatcher)
        binding.edtAmount.addTextChangedListener(amountWatcher)
    }

    /* ---------------- Actions ---------------- */

    private fun buildOrderBody(): LanvoNiaBody {
        return LanvoNiaBody(
            type = 2,
            marketBase = selectedMarket?.marketBase.orEmpty(),
            marketQuote = selectedMarket?.marketQuote.orEmpty(),
            price = binding.txtP2pPrice.text.toString().removeCommas(),
            total = binding.edtAll.text.toString().removeCommas(),
            amount = binding.edtAmount.text.toString().removeCommas(),
            stopPrice = "",
            side = if (binding.limit == 1) 1 else 2
        )
    }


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
                // Loading is cleared after every emission, success or error. A non-success result
                // is shown through its toString.
                binding.loading = false
            }
        }
    }

    private fun showOrderConfirm(body: LanvoNiaBody) {
        // Submits the body returned by the sheet, not the one it was given.
        LanvoNiaConfirmSheet(body) { confirmedBody ->
            submitOrder(binding, confirmedBody)
        }.show(parentFragmentManager, "")
    }

    fun changeLimit(value: Int) {
        // Requires a live view; calling it before onCreateView or after onDestroyView throws.
        binding.limit = value
    }

    companion object


}
