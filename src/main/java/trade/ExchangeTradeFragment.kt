/*
 * Runs a screen that converts one asset into another at the live market price. The user types
 * either the amount to pay (amountInput) or the amount to receive (priceInput), and the watcher on
 * that field writes the converted value into the other field. Which side drives is tracked by
 * sellFocused, and the direction of the maths is picked by baseIsSelling. Two TradeViewModel flows
 * feed the screen: tradeUiState replaces the cached state, the button state and the watcher
 * precisions, while klineState updates the prices and the rate label, then re-runs the conversion
 * and the checks. Every check runs through runIfPricesReady and writes the same order button, so
 * the order of calls decides which result wins.
 */
package trade

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.calculateOtcAmount
import app.common.WalletBalanceMapper
import app.common.formatDoubleTrimmed
import app.common.getNumericValue
import app.common.hideKeyboard
import app.common.setButtonEnabled
import app.common.setCeilValue
import app.common.setFloorValue
import app.common.setForeignAmount
import app.common.toPlainString2
import app.databinding.WithdrawAmountBinding
import app.factory.UserPreferences
import app.ui.lists.AmountChangeCallback
import app.ui.lists.EventObserver
import app.ui.lists.PriceTextWatcher
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.UserBalance
import com.cyvatro.rabex.ui.model.AssetConfig
import com.cyvatro.rabex.ui.nav.trade.TradeViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All mutable fields below are read and written only from view listeners and from coroutines on
 * viewLifecycleOwner.lifecycleScope, which run on the main thread.
 */
class ExchangeTradeFragment : HiltOptionsFragment() {
    /**
     * While this is false, logDebug prints nothing, but callers still build their message strings
     * (including getString lookups) before the call.
     */
    private val logEnabled = false

    /**
     * The three watchers are assigned in onViewCreated before the collectors are launched, because
     * the tradeUiState collector writes their precision.
     */
    private lateinit var buyWatcher: PriceTextWatcher
    private lateinit var sellWatcher: PriceTextWatcher
    private lateinit var feeWatcher: PriceTextWatcher
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: WithdrawAmountBinding? = null

    @Inject
    lateinit var appPreferences: UserPreferences

    /**
     * Both prices stay 0.0 until the kline collector finds a kline for tradeUiState.currentMarket,
     * then they are overwritten on each matching emission.
     */
    private var buyPrice = 0.0
    private var sellPrice = 0.0
    /**
     * The last parsed values of the two fields are kept so that a new kline can re-convert them
     * without re-reading the text.
     */
    private var sellInput = 0.0
    private var buyInput = 0.0
    /**
     * Copied from tradeUiState.otcStatus; the passing branch of each limit check enables the order
     * button only when this is true.
     */
    private var openMarket = false
    /**
     * Set to the quote asset precision on each kline and handed to the checking screen as
     * "key_precision"; it stays 1 until the first kline.
     */
    private var precision = 1
    /**
     * Resolved on first use of tradeViewModel, which requires otc_trade_nav to be on the
     * NavController's back stack at that time.
     */
    private val backStackEntryLazy = lazy {
        findNavController().getBackStackEntry(R.id.otc_trade_nav)
    }

    /**
     * The view model lives in the otc_trade_nav back stack entry's store, so fragments that look
     * it up the same way share one instance and its state.
     */
    private val tradeViewModel: TradeViewModel by createViewModelLazy(
        TradeViewModel::class,
        { backStackEntryLazy.value.viewModelStore },
        { HiltViewModelFactory(requireActivity(), backStackEntryLazy.value) }
    )
    /**
     * Replaced only by tradeUiState emissions whose isSuccess is true; other emissions leave the
     * previous value in place.
     */
    private var tradeUiState: TradeUiState = TradeUiState()
    /**
     * True means amountInput drives and priceInput is computed; false means the reverse. It starts
     * true, matching setEnabledFlag(true) in onCreateView.
     */
    private var sellFocused = true
    /**
     * Holds the collector started by observeBuySelector, so that each new call can cancel the
     * previous one.
     */
    private var buySelectorJob: Job? = null

    private fun getBinding(): WithdrawAmountBinding = binding!!

    /**
     * activity!! throws if the fragment is not attached; the dialog is shown in the activity's
     * fragment manager under the tag "sell_asset_list".
     */
    private fun showSellAssetList(view: View) {
        PickPrimaryExchangeAssetFragment().show(
            activity!!.supportFragmentManager,
            "sell_asset_list"
        )
    }

    private fun showBuyAssetList(view: View) {
        PickSecondaryExchangeAssetFragment().show(
            activity!!.supportFragmentManager,
            "buy_asset_list"
        )
    }

    /**
     * Only a view gaining focus changes sellFocused; losing focus leaves it unchanged, but the
     * binding flag is still refreshed with the current value.
     */
    private fun onPriceFocusChanged(view: View, hasFocus: Boolean) {
        if (view.id == R.id.exchange_input_sell_price && hasFocus) {
            sellFocused = true
        }
        if (view.id == R.id.exchange_input_buy_price && hasFocus) {
            sellFocused = false
        }
        getBinding().setEnabledFlag(sellFocused)
    }

    /**
     * A tap on the pay container switches to pay-driven mode even if the input inside does not
     * gain focus.
     */
    private fun onSellFieldClick(view: View) {
        sellFocused = true
        getBinding().setEnabledFlag(true)
        getBinding().amountContainer.requestFocus()
    }

    /**
     * This mirrors onSellFieldClick for the receive side and moves focus to feeContainer.
     */
    private fun onBuyFieldClick(view: View) {
        sellFocused = false
        getBinding().setEnabledFlag(false)
        getBinding().feeContainer.requestFocus()
    }

    /**
     * If toAssetConfig returns null, a default AssetConfig is sent instead.
     */
    private fun onExchangeClick(view: View) {
        tradeViewModel.onAssetConfigSelected(
            tradeUiState.sellAsset.toAssetConfig(tradeUiState.buyAsset) ?: AssetConfig()
        )
    }

    /**
     * The balance is written as text, so it passes through sellWatcher like typed input and drives
     * the same conversion and checks.
     */
    private fun fillAvailableBalance(view: View) {
        getBinding().amountInput.setText(formatDoubleTrimmed(tradeUiState.userBalance.availableBalance))
        getBinding().amountInput.requestFocus()
    }

    /**
     * The decision reads only the base asset: its sellStatus when the base is being sold,
     * otherwise its buyStatus. The quote statuses are only logged, and the message id is the same
     * in both cases.
     */
    private fun getOrderStatus(): Pair<Boolean, Int> {
        return if (tradeUiState.baseIsSelling) {
            logDebug("\n************************************************\n1- Base is selling *** base : ${tradeUiState.baseAssetInfo.name} *** baseAssetInfo.sellStatus : ${tradeUiState.baseAssetInfo.sellStatus} *** baseAssetInfo.buyStatus : ${tradeUiState.baseAssetInfo.buyStatus}")
            logDebug("1- Base is selling *** quote : ${tradeUiState.quoteAssetInfo.name} *** quoteAssetInfo.sellStatus : ${tradeUiState.quoteAssetInfo.sellStatus} *** quoteAssetInfo.buyStatus : ${tradeUiState.quoteAssetInfo.buyStatus}************************************************\n")
            Pair(
                tradeUiState.baseAssetInfo.sellStatus,
                R.string.desc_trade_asset_convert_error
            )
        } else {
            logDebug("\n************************************************\n2- Base is not selling *** base : ${tradeUiState.baseAssetInfo.name} *** baseAssetInfo.sellStatus : ${tradeUiState.baseAssetInfo.sellStatus} *** baseAssetInfo.buyStatus : ${tradeUiState.baseAssetInfo.buyStatus}")
            logDebug("2- Base is not selling *** quote : ${tradeUiState.quoteAssetInfo.name} *** quoteAssetInfo.sellStatus : ${tradeUiState.quoteAssetInfo.sellStatus} *** quoteAssetInfo.buyStatus : ${tradeUiState.quoteAssetInfo.buyStatus}\n************************************************\n")

            Pair(
                tradeUiState.baseAssetInfo.buyStatus,
                R.string.desc_trade_asset_convert_error
            )
        }
    }

    /**
     * Observes changes to the sell input text field.
     * If base is selling, we should see sell errors
     * @param sellInputValue [Double]
     */
    private fun onSellPriceChanged(sellInputValue: Double) {
        // When the base is being sold, amountInput holds a base amount, so the base sell limits
        // apply here. In the other direction, handleBuyInput checks the base-denominated
        // priceInput instead.
        runIfPricesReady {
            if (tradeUiState.baseIsSelling) {
                handleSellPriceError(sellInputValue)
            }
        }
        logDebug("inputSellTextChangeListener. tradeUiState.baseIsSelling ${tradeUiState.baseIsSelling}")
    }

    /**
     * Checks the maximum before the minimum. Both failing branches disable the button and fill
     * minLabel. The passing branch enables the button only when openMarket is true, so later
     * checks in the same pass can still disable it.
     */
    private fun handleBuyPriceError(value: Double) {
        when {
            tradeUiState.baseAssetInfo.higherThanBuy(value) -> {
                showMaxBuyPriceError()
                logDebug("showBuyPriceError : higherThanBuy")
                setButtonEnabled(getBinding().tradeExchangeOrder, false)
            }

            tradeUiState.baseAssetInfo.lowerThanBuy(value) -> {
                logDebug("showBuyPriceError : lowerThanBuy")
                showMinBuyPriceError()
                setButtonEnabled(getBinding().tradeExchangeOrder, false)
            }

            else -> {
                logDebug("showBuyPriceError : else showBuyPriceError")
                setButtonEnabled(getBinding().tradeExchangeOrder, openMarket)
                if (openMarket) {
                    getBinding().tradeExchangeOrder.text = getString(R.string.title_trade_exchange_action)
                }
                logDebug("showBuyPriceError ; openMarket : $openMarket")
                getBinding().setLoading(false)
                getBinding().minLabel.text = ""
            }
        }
    }

    /**
     * Each of the four show…Error methods sets the loading flag and writes one base-asset limit,
     * followed by the base name, into minLabel. The limit always comes from baseAssetInfo, because
     * the checked field is always the base-denominated one.
     */
    private fun showMaxBuyPriceError() {
        getBinding().setLoading(true)
        logDebug(
            "showMaxBuyPriceError" + getString(
                R.string.trade_max_buy_title,
                "${toPlainString2(tradeUiState.baseAssetInfo.maxBuy.toString())} ${tradeUiState.baseAssetInfo.name}"
            )
        )
        getBinding().minLabel.text =
            getString(
                R.string.trade_max_buy_title,
                "${toPlainString2(tradeUiState.baseAssetInfo.maxBuy.toString())} ${tradeUiState.baseAssetInfo.name}"
            )
    }

    /**
     * The label formats maxSell through toPlainString2, while the log line uses the raw value.
     */
    private fun showMaxSellPriceError() {
        getBinding().setLoading(true)
        logDebug(
            "showMaxSellPriceError" + getString(
                R.string.trade_max_sell_title,
                "${tradeUiState.baseAssetInfo.maxSell} ${tradeUiState.baseAssetInfo.name}"
            )
        )
        getBinding().minLabel.text =
            getString(
                R.string.trade_max_sell_title,
                "${toPlainString2(tradeUiState.baseAssetInfo.maxSell.toString())} ${tradeUiState.baseAssetInfo.name}"
            )
    }

    private fun showMinBuyPriceError() {
        getBinding().setLoading(true)
        logDebug(
            "showMinBuyPriceError" + getString(
                R.string.trade_min_buy_title,
                "${tradeUiState.baseAssetInfo.minBuy} ${tradeUiState.baseAssetInfo.name}"
            )
        )
        getBinding().minLabel.text =
            getString(
                R.string.trade_min_buy_title,
                "${toPlainString2(tradeUiState.baseAssetInfo.minBuy.toString())} ${tradeUiState.baseAssetInfo.name}"
            )
    }

    private fun showMinSellPriceError() {
        getBinding().setLoading(true)
        logDebug(
            "showMinSellPriceError" + getString(
                R.string.trade_min_sell_title,
                "${tradeUiState.baseAssetInfo.minSell} ${tradeUiState.baseAssetInfo.name}"
            )
        )
        getBinding().minLabel.text =
            getString(
                R.string.trade_min_sell_title,
                "${toPlainString2(tradeUiState.baseAssetInfo.minSell.toString())} ${tradeUiState.baseAssetInfo.name}"
            )
    }

    /**
     * This is the sell-side twin of handleBuyPriceError and uses the base sell limits. Its passing
     * branch can re-enable the button and clear minLabel, which is why callers run checkBalance
     * and checkMarketError after it.
     */
    private fun handleSellPriceError(value: Double) {
        when {
            tradeUiState.baseAssetInfo.higherThanSell(value) -> {
                logDebug("higherThanSell")
                setButtonEnabled(getBinding().tradeExchangeOrder, false)
                showMaxSellPriceError()
            }

            tradeUiState.baseAssetInfo.lowerThanSell(value) -> {
                logDebug("lowerThanSell")
                setButtonEnabled(getBinding().tradeExchangeOrder, false)
                showMinSellPriceError()
            }

            else -> {
                logDebug("else showSellPriceError")
                setButtonEnabled(getBinding().tradeExchangeOrder, openMarket)
                if (openMarket) {
                    getBinding().tradeExchangeOrder.text = getString(R.string.title_trade_exchange_action)
                }
                getBinding().setLoading(false)
                getBinding().minLabel.text = ""
            }
        }
    }

    /**
     * Sends both field values, whether the pay side was driving, and the price that the conversion
     * used: sellPrice when the base is being sold, buyPrice otherwise.
     */
    private fun submitExchange() {
        tradeViewModel.onExchangeVerified(
            getNumericValue(getBinding().amountInput),
            getNumericValue(getBinding().priceInput),
            sellFocused,
            if (tradeUiState.baseIsSelling) sellPrice else buyPrice
        )
    }

    /**
     * Seeds the binding variables before any state arrives: the current prices (0.0 on a new
     * instance), the cached state, enabled mode for the pay side, and an empty balance.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_exchange_trade,
            container,
            false
        )
        getBinding().setMinAmount(buyPrice)
        getBinding().setMaxAmount(sellPrice)
        getBinding().setCoin(tradeUiState)
        getBinding().setEnabledFlag(true)
        getBinding().setBalance(UserBalance())
        return getBinding().root
    }

    /**
     * The keyboard is hidden through the activity's focused view before the binding is dropped, so
     * that the old view is not held after it is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.currentFocus?.let { hideKeyboard(it) }
        binding = null
    }

    /**
     * Listeners and watchers are wired first and the collectors last, because the collectors write
     * watcher precision and read the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view, so a later change to the preference reaches this screen only after
        // the view is recreated.
        val tierOtcPercent = appPreferences.getTierOtcPercent()
        getBinding().setRate(tierOtcPercent)
        // Swaps the assets in the view model; the new sides reach the screen through the
        // tradeUiState collector.
        getBinding().submitButton.setOnClickListener {
            onRefreshClick(it)
        }
        getBinding().priceHeader.root.setOnClickListener {
            showSellAssetList(it)
        }
        getBinding().balanceHeader.root.setOnClickListener {
            showBuyAssetList(it)
        }
        getBinding().tradeExchangeOrder.setOnClickListener {
            onOrderClick(it)
        }
        // Both inputs share one focus handler, which tells them apart by view id.
        getBinding().priceInput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                onPriceFocusChanged(view, hasFocus)
            }
        getBinding().amountInput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                onPriceFocusChanged(view, hasFocus)
            }
        getBinding().amountContainer.setOnClickListener {
            onSellFieldClick(it)
        }
        getBinding().feeContainer.setOnClickListener {
            onBuyFieldClick(it)
        }
        sellWatcher = PriceTextWatcher(
            getBinding().amountInput,
            object : AmountChangeCallback {
                // Converts only when the pay side is driving. Selling the base multiplies by
                // sellPrice, giving a quote amount; otherwise the input is divided by buyPrice,
                // giving a base amount. The result is floored to the target precision, so
                // sellPrice 2.5 with input 4 writes 10. Writing priceInput fires buyWatcher, but
                // buyWatcher does not write back while sellFocused is true, which stops a loop.
                // The limit, balance and market checks then run in that order.
                override fun onAmountChanged(input: Double, precision: Int) {
                    sellInput = input
                    // The button label is reset before the checks, so an earlier
                    // insufficient-balance label is cleared unless checkBalance sets it again.
                    getBinding().tradeExchangeOrder.text = getString(R.string.title_trade_exchange_action)
                    if (sellFocused) {
                        val convertValue =
                            if (tradeUiState.baseIsSelling) sellPrice * input else input / buyPrice
                        setFloorValue(
                            getBinding().priceInput,
                            if (tradeUiState.baseIsSelling) tradeUiState.quoteAssetInfo.precision else tradeUiState.baseAssetInfo.precision,
                            convertValue
                        )
                    }
                    // Sell price changed
                    onSellPriceChanged(input)
                    // Check balance
                    checkBalance("inputSellTextChangeListener", input)
                    // Check market status
                    checkMarketError("inputSellTextChangeListener")
                }

                override fun onAmountInvalid() {
                    getBinding().amountInput.error = getString(R.string.trade_input_error)
                }
            },
            precision = if (tradeUiState.baseIsSelling) tradeUiState.baseAssetInfo.precision else tradeUiState.quoteAssetInfo.precision,
        )
        getBinding().amountInput.addTextChangedListener(sellWatcher)
        // Has no callback and only formats amountEdit; its precision follows the receive side and
        // is updated by the collector.
        feeWatcher = PriceTextWatcher(
            getBinding().amountEdit
        )
        getBinding().amountEdit.addTextChangedListener(feeWatcher)
        buyWatcher = PriceTextWatcher(
            getBinding().priceInput,
            object : AmountChangeCallback {
                // Sets the fee from the tier percent and the typed amount first. When the receive
                // side is driving, it converts back: divide by sellPrice when selling the base,
                // multiply by buyPrice otherwise. The result is ceiled, so the pay amount never
                // rounds below the exact quotient. For example, sellPrice 3 with input 10 gives
                // 3.333…, which becomes 3.34 at precision 2. This callback itself runs only the
                // buy limit check and the market check.
                override fun onAmountChanged(input: Double, precision: Int) {
                    getBinding().setFee(
                        calculateOtcAmount(
                            this@ExchangeTradeFragment,
                            tierOtcPercent,
                            input,
                            precision
                        )
                    )
                    buyInput = input
                    if (sellFocused.not()) {
                        val convertedValue =
                            if (tradeUiState.baseIsSelling) input / sellPrice else buyPrice * input
                        setCeilValue(
                            getBinding().amountInput,
                            if (tradeUiState.baseIsSelling) tradeUiState.baseAssetInfo.precision else tradeUiState.quoteAssetInfo.precision,
                            convertedValue
                        )
                    }
                    // Buy price input
                    handleBuyInput(input)
                    // Check market status
                    checkMarketError("inputBuyTextChangeListener")
                }

                override fun onAmountInvalid() {
                    getBinding().priceInput.error = getString(R.string.trade_input_error)
                }
            },
            precision = if (tradeUiState.baseIsSelling) tradeUiState.quoteAssetInfo.precision else tradeUiState.baseAssetInfo.precision,
        )
        getBinding().priceInput.addTextChangedListener(buyWatcher)

        getBinding().hintText.setOnClickListener {
            onExchangeClick(it)
        }
        getBinding().amountLabel.setOnClickListener {
            fillAvailableBalance(it)
        }
        // Navigates to the checking screen with the precision taken from the most recent kline.
        tradeViewModel.exchangeCheckingEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                R.id.action_tradeTabContainerFragment_to_tradeExchangeCheckingFragment,
                bundleOf(
                    "key_precision" to precision,
                )
            )
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Both inner collectors are cancelled when the view drops below STARTED and are
            // relaunched when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    tradeViewModel.tradeUiState.collect { tradeUiState ->
                        if (tradeUiState.isSuccess) {
                            this@ExchangeTradeFragment.tradeUiState = tradeUiState
                            // The button is enabled purely from otcStatus here; only
                            // checkMarketError is re-run afterwards, so the limit and balance
                            // checks apply again on the next input or kline.
                            openMarket = tradeUiState.otcStatus
                            logDebug("tradeUiState.collect ; openMarket : $openMarket")
                            if (openMarket) {
                                getBinding().tradeExchangeOrder.text =
                                    getString(R.string.title_trade_exchange_action)
                            }
                            setButtonEnabled(getBinding().tradeExchangeOrder, openMarket)
                            getBinding().setBalance(tradeUiState.userBalance)
                            getBinding().setCoin(tradeUiState)
                            setForeignAmount(
                                getBinding().maxLabel,
                                tradeUiState.sellAsset.symbol,
                                tradeUiState.userBalance.availableBalance
                            )
                            // The pay field uses base precision when the base is being sold and
                            // quote precision otherwise; the receive and fee fields use the
                            // opposite asset.
                            sellWatcher.precision = (
                                if (tradeUiState.baseIsSelling) {
                                    tradeUiState.baseAssetInfo.precision
                                } else {
                                    tradeUiState.quoteAssetInfo.precision
                                }
                            )
                            buyWatcher.precision = (
                                if (tradeUiState.baseIsSelling) {
                                    tradeUiState.quoteAssetInfo.precision
                                } else {
                                    tradeUiState.baseAssetInfo.precision
                                }
                            )
                            feeWatcher.precision = (
                                if (tradeUiState.baseIsSelling) {
                                    tradeUiState.quoteAssetInfo.precision
                                } else {
                                    tradeUiState.baseAssetInfo.precision
                                }
                            )
                            checkMarketError("tradeUiState.collect")
                        }
                    }
                }
                launch {
                    // Every emission updates the network binding, but prices change only on a
                    // successful emission that has a kline for the current market.
                    tradeViewModel.klineState.collect { it ->
                        getBinding().setNetwork(it)
                        if (it.isSuccess) {
                            val kline =
                                WalletBalanceMapper.getKline(it.klineHashMap, tradeUiState.currentMarket)
                            if (kline != null) {
                                buyPrice = kline.priceBuy
                                sellPrice = kline.priceSell
                                getBinding().setMinAmount(kline.priceBuy)
                                getBinding().setMaxAmount(kline.priceSell)
                                // This always uses the quote precision, whichever direction is
                                // active.
                                precision = tradeUiState.quoteAssetInfo.precision
                                // The rate shown is sellPrice rounded down, or buyPrice rounded
                                // up, to the tick of the receive-side asset used as a decimal
                                // scale. For example, priceSell 2.3456 with tick 2 and FLOOR shows
                                // 2.34; priceBuy 2.341 with tick 2 and CEILING shows 2.35.
                                // Trailing zeros are removed.
                                val rate = BigDecimal(
                                    (if (tradeUiState.baseIsSelling) {
                                        kline.priceSell
                                    } else {
                                        kline.priceBuy
                                    })
                                )
                                    .setScale(
                                        if (tradeUiState.baseIsSelling) {
                                            tradeUiState.quoteAssetInfo.tick
                                        } else {
                                            tradeUiState.baseAssetInfo.tick
                                        },
                                        if (tradeUiState.baseIsSelling) RoundingMode.FLOOR else RoundingMode.CEILING
                                    ).stripTrailingZeros().toPlainString()
                                getBinding().totalLabel.text = getString(
                                    R.string.title_exchange_rate,
                                    tradeUiState.baseAssetInfo.name,
                                    " $rate ${tradeUiState.quoteAssetInfo.name}"
                                )
                                // Re-derives the computed field from the stored input with the new
                                // prices, using the same formulas and rounding as the watchers.
                                // Writing the field fires that field's watcher again.
                                if (sellFocused) {
                                    if (tradeUiState.baseIsSelling) {
                                        setFloorValue(
                                            getBinding().priceInput,
                                            tradeUiState.quoteAssetInfo.precision,
                                            sellInput * sellPrice
                                        )
                                    } else {
                                        setFloorValue(
                                            getBinding().priceInput,
                                            tradeUiState.baseAssetInfo.precision,
                                            sellInput / buyPrice
                                        )
                                    }
                                } else {
                                    if (tradeUiState.baseIsSelling) {
                                        setCeilValue(
                                            getBinding().amountInput,
                                            tradeUiState.baseAssetInfo.precision,
                                            buyInput / sellPrice
                                        )
                                    } else {
                                        setCeilValue(
                                            getBinding().amountInput,
                                            tradeUiState.quoteAssetInfo.precision,
                                            buyInput * buyPrice
                                        )
                                    }
                                }
                                // Check buy amount limits
                                handleBuyInput(buyInput)
                                // Check paying amount
                                onSellPriceChanged(sellInput)
                                // The balance and market checks come after the two limit checks,
                                // because a passing limit check may re-enable the button; running
                                // these last lets them disable it again.
                                checkBalance("klineStream", sellInput)
                                // Check market error
                                checkMarketError("checkMarketError : klineStream ")
                            }
                        }
                    }
                }
            }
        }

        // This collector is not tied to STARTED and runs until the view is destroyed. On each
        // successful state it selects the first balance whose selector symbol equals the selected
        // market's base, then restarts the quote-selector collector.
        viewLifecycleOwner.lifecycleScope.launch {
            tradeViewModel.tradeUiState.collect {
                if (it.isSuccess) {
                    if (it.foreignAssetsBalanceList.isNotEmpty()) {
                        if (tradeViewModel.selectedMarket != null) {
                            for (userBalance in it.foreignAssetsBalanceList) {
                                if (tradeViewModel.selectedMarket!!.marketBase == userBalance.selector.symbol) {
                                    tradeViewModel.onSelectorSelected(userBalance)
                                    observeBuySelector()
                                    break
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    /**
     * The buy limits apply only when the base is not being sold, because only then does priceInput
     * hold the base amount.
     */
    private fun handleBuyInput(value: Double) {
        runIfPricesReady {
            if (!tradeUiState.baseIsSelling) {
                handleBuyPriceError(value)
            }
        }
        logDebug("inputBuyTextChangeListener. tradeUiState.baseIsSelling ${!tradeUiState.baseIsSelling}")
    }

    /**
     * Cancelling first keeps a single quote-selector collector alive. Every sub-list entry whose
     * symbol matches the market quote is selected, with no break. The !! on selectedMarket throws
     * if it is null when an emission arrives.
     */
    private fun observeBuySelector() {
        buySelectorJob?.cancel()
        buySelectorJob = viewLifecycleOwner.lifecycleScope.launch {
            tradeViewModel.tradeUiState.collect {
                if (it.isSuccess) {
                    if (it.foreignAssetsBalanceSubList.isNotEmpty()) {
                        for (quoteUserBalance in it.foreignAssetsBalanceSubList) {
                            if (quoteUserBalance.subSelector.symbol == tradeViewModel.selectedMarket!!.marketQuote) {
                                tradeViewModel.onSubSelectorSelected(quoteUserBalance)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The log argument defaults to true; passing false or null suppresses the line even when
     * logging is enabled.
     */
    private fun logDebug(data: String, log: Boolean? = true) {
        if (logEnabled && log == true) {
            Log.d("ExchangeTradeFragment", data)
        }
    }

    private fun onRefreshClick(view: View) {
        tradeViewModel.swapAssets()
    }

    companion object

    /**
     * Handler for order button clicks.
     * Submits the exchange if base and quote are ready.
     * @param view The view that was clicked
     */
    private fun onOrderClick(view: View) {
        // Nothing is re-validated here; submission relies on the enabled state that earlier checks
        // left on the button.
        runIfPricesReady {
            submitExchange()
        }
    }

    /**
     * Checks to see if the user has enough available balance for [amount].
     * If not, disables the order button and shows an insufficient balance message.
     */
    private fun checkBalance(source: String, amount: Double) {
        // Compares the raw typed amount with the available balance; for example, a balance of 5.0
        // with an amount of 5.01 fails. Only the failing case writes anything, so a passing check
        // leaves the button as earlier steps set it.
        runIfPricesReady {
            if (tradeUiState.userBalance.availableBalance < amount) {
                logDebug("$source${getString(R.string.title_trade_insufficient)}")
                getBinding().setLoading(true)
                setButtonEnabled(getBinding().tradeExchangeOrder, false)
                getBinding().tradeExchangeOrder.text = getString(R.string.title_trade_insufficient)
            }
        }
    }

    /**
     * Shows the market error message when trading the current base and quote
     * is disabled; otherwise hides it.
     */
    private fun checkMarketError(source: String) {
        // The failing case disables the button and shows the message in feeLabel; the passing case
        // only hides the label and never enables the button.
        runIfPricesReady {
            val (status, message) = getOrderStatus()
            if (!status) {
                logDebug("$source : ${getString(message)}")
                setButtonEnabled(getBinding().tradeExchangeOrder, false)
                getBinding().feeLabel.visibility = View.VISIBLE
                getBinding().feeLabel.text = getString(message)
            } else {
                getBinding().feeLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Runs a code block only if the base and quote asset names are set.
     * @param action The action to run.
     */
    private fun runIfPricesReady(action: () -> Unit) {
        // Only the two asset names are checked; buyPrice and sellPrice are not consulted, so the
        // checks can run while the prices are still 0.0.
        if (tradeUiState.baseAssetInfo.name.isNotEmpty() &&
            tradeUiState.quoteAssetInfo.name.isNotEmpty()
        ) {
            action.invoke()
        }
    }
}
