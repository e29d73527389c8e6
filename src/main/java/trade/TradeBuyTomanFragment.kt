/*
 * Drives a two-field trade form: one field holds a crypto quantity (priceInput) and the other a
 * toman amount (amountInput), backed by a TradeViewModel shared through the otc_trade_nav graph.
 * Each valid edit goes through a PriceTextWatcher callback into the view model. The view model
 * emits sellInputUiState, and the collector renders it back: it sets field precisions, shows min,
 * max and market errors, and refills whichever field the user is not typing in. Gaining focus
 * switches the view model's input mode. Submit reads both fields and hands them to
 * onSellCheckingUiChanged, and sellCheckingEvent then navigates to the checking screen.
 */
package trade

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.trade.TradeViewModel
import app.common.formatDoubleTrimmed
import app.common.getNumericValue
import app.common.hideKeyboard
import app.common.setButtonEnabled
import app.common.setFloorText
import app.common.setFloorValue
import app.common.setForeignAmount
import app.common.showKeyboard
import app.common.toPlainStringSafe
import app.databinding.TradeBuyBinding
import viewmodel.ActivityViewModelFactory
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.lists.AmountChangeCallback
import app.ui.lists.EventObserver
import app.ui.lists.PriceTextWatcher
import app.factory.UserPreferences
import app.calculateOtcAmount

class TradeBuyTomanFragment : HiltBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * its view is destroyed.
     */
    private var _binding: TradeBuyBinding? = null
    /**
     * Throws if read outside the view lifecycle; the state collector runs under
     * viewLifecycleOwner, so it is cancelled before the binding is cleared.
     */
    private val binding get() = _binding!!


    @Inject
    lateinit var appPreferences: UserPreferences

    // The view model is shared across the OTC trade navigation graph
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.otc_trade_nav) }
    /**
     * The store comes from the graph's back stack entry, so every screen that resolves the model
     * this way gets the same instance. getBackStackEntry throws if otc_trade_nav is not on the
     * back stack.
     */
    private val viewModel: TradeViewModel by createViewModelLazy(
        TradeViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = { ActivityViewModelFactory.create(requireActivity(), backStackEntry) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TradeBuyBinding.inflate(inflater, container, false)
        // Starts in the loading state so the layout shows loading until the first emission
        // arrives.
        binding.tradeModel = InputUiState(isLoading = true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.currentFocus?.hideKeyboard()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateAssetList()
        // The tier percent is read once per view; the same value feeds setPrice and every later
        // toman conversion in tomanCallback.
        val confyPercent = appPreferences.getTierOtcPercent()

        binding.setPrice(confyPercent)
        // Submit stays disabled until a state with submitEnable arrives.
        binding.buyButton.setButtonEnabled(false)


        binding.sellButton.setOnClickListener {
            onClearAmountClicked(it)
        }
        binding.buyButton.setOnClickListener {
            onSubmitBuyClicked(it)
        }
        binding.headerInclude.root.setOnClickListener {
            onAssetPickerClicked(it)
        }
        binding.balanceLabel.setOnClickListener {
            onRefreshQuoteClicked(it)
        }
        binding.priceLabel.setOnClickListener {
            onFillMaxAmountClicked(it)
        }
        val cryptoCallback = object : AmountChangeCallback {
            override fun onAmountChanged(amount: Double, viewId: Int) {
                viewModel.onSellCryptoInputChanged(amount)
            }

            override fun onAmountInvalid() {
                binding.priceInput.error = getString(R.string.trade_input_error)
            }
        }
        val priceTextWatcher = PriceTextWatcher(binding.priceInput, cryptoCallback)

        binding.priceInput.addTextChangedListener(priceTextWatcher)

        // The toman field also recomputes the bound amount with calculateOtcAmount, using the
        // stored percent and the viewId the watcher reports.
        val tomanCallback = object : AmountChangeCallback {
            override fun onAmountChanged(amount: Double, viewId: Int) {
                viewModel.onExchangeInputChanged(amount)
                binding.setAmount(calculateOtcAmount(confyPercent, amount, viewId))
            }

            override fun onAmountInvalid() {
                binding.amountInput.error = getString(R.string.trade_input_error)
            }
        }

        val amountTextWatcher = PriceTextWatcher(binding.amountInput, tomanCallback)
        binding.amountInput.addTextChangedListener(amountTextWatcher)

        // No callback is given here; the watcher is kept only so its precision can follow
        // tomanPrecision.
        val feeWatcher = PriceTextWatcher(binding.noteInput)
        binding.noteInput.addTextChangedListener(feeWatcher)

        // Both inputs share one listener, and onInputFocusChanged tells them apart by view id.
        val onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onInputFocusChanged(v, hasFocus)
        }
        binding.priceInput.onFocusChangeListener = onFocusChangeListener
        binding.amountInput.onFocusChangeListener = onFocusChangeListener
        binding.priceRow.setOnClickListener {
            onSwapInputClicked(it)
        }
        binding.amountRow.setOnClickListener {
            onSwapBackClicked(it)
        }

        viewModel.sellCheckingEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            findNavController().navigate(R.id.action_tradeTabContainerFragment_to_tradeSellCheckingFragment)
        })

        // Collection runs only while the view is STARTED and restarts on return; collectLatest
        // drops rendering of a state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sellInputUiState.collectLatest { state ->
                        binding.setTradeModel(state)
                        // While loading, only the model is bound, and precisions and field texts
                        // keep their previous values.
                        if (state.isLoading) return@collectLatest
                        // Precisions are set before any setText below, so the watchers apply the
                        // current precision to the text written back.
                        priceTextWatcher.precision = state.cryptoConfig.precision
                        amountTextWatcher.precision = state.tomanPrecision
                        feeWatcher.precision = state.tomanPrecision
                        binding.setLoading(state.tomanFocus)
                        binding.setPriceVisible(state.cryptoFocus)
                        // Max wins when both flags are set. The max is not stripped (2.0 shows
                        // "2.0"), while the min is (10.0 shows "10").
                        val errorTitle = when {
                            state.maxInputError -> getString(
                                R.string.trade_max_sell_title,
                                BigDecimal(state.maxValue.toString()).toPlainString()
                            )

                            state.minInputError -> getString(
                                R.string.trade_min_sell_title,
                                BigDecimal(state.minValue.toString()).stripTrailingZeros()
                                    .toPlainString()
                            )

                            else -> ""
                        }
                        if (!state.minInputError && !state.maxInputError) {
                            binding.setAmountVisible(false)
                            binding.feeLabel.text = ""
                        } else {
                            binding.setAmountVisible(true)
                            binding.feeLabel.text = errorTitle
                        }

                        binding.amountLabel.visibility =
                            if (state.marketError) View.VISIBLE else View.GONE
                        if (state.marketError) binding.amountLabel.text =
                            state.marketErrorDesc.ifEmpty {
                                getString(
                                    R.string.desc_trade_asset_sell_error,
                                    state.cryptoConfig.faName
                                )
                            }

                        // With crypto focus the user is typing the quantity, so the toman field is
                        // rewritten from state. The quantity field is filled only when inputCrypto
                        // is null (with the default) or when it is empty.
                        if (state.cryptoFocus) {
                            binding.amountInput.setFloorValue(
                                state.tomanPrecision,
                                state.tomanValue
                            )
                            if (state.inputCrypto == null) binding.priceInput.setText(
                                state.cryptoConfig.defaultValue.toPlainStringSafe()
                            )
                            if (binding.priceInput.text.isEmpty()) binding.priceInput.setText(
                                state.cryptoValue.toPlainStringSafe()
                            )
                        } else if (state.tomanFocus) {
                            // With toman focus the quantity is derived and rounded up to the asset
                            // precision, e.g. 0.123401 at precision 4 becomes 0.1235. If the
                            // BigDecimal constructor throws, the quantity falls back to 1.
                            val sellerPrice =
                                try {
                                    BigDecimal(state.cryptoValue).setScale(state.cryptoConfig.precision,RoundingMode.CEILING)
                                } catch (e: Exception) {
                                    BigDecimal(1.0)
                                }
                            binding.priceInput.setText(sellerPrice.stripTrailingZeros().toPlainString())
                            // The toman field is filled from state only when empty, so text the
                            // user is typing is not overwritten.
                            if (binding.amountInput.text.isEmpty()) {
                                binding.amountInput.setText(state.tomanValue.toPlainStringSafe())
                            }
                        } else {
                            // With neither field focused, both come from state; the two empty
                            // checks below cover cases where the setters left a field blank.
                            binding.priceInput.setText(state.cryptoValue.toPlainStringSafe())
                            binding.amountInput.setFloorValue(
                                state.tomanPrecision,
                                state.tomanValue
                            )
                            if (binding.amountInput.text
                                    .isEmpty()
                            ) binding.amountInput.setText(state.tomanValue.toPlainStringSafe())
                            if (binding.priceInput.text.isEmpty()) binding.priceInput.setText(
                                state.cryptoValue.toPlainStringSafe()
                            )
                        }
                        // The unit price is floored to toman precision, and the available balance
                        // is shown with the asset symbol.
                        binding.totalLabel.setFloorText(state.tomanPrecision, state.unitPrice)
                        binding.minLabel.setForeignAmount(
                            state.cryptoConfig.symbol, state.availableBalance
                        )
                        binding.buyButton.setButtonEnabled(state.submitEnable)
                    }
                }
            }
        }
        activity?.currentFocus?.hideKeyboard()
    }

    private fun onClearAmountClicked(view: View) {
        // Passes index 0 to onPickAssetSelected.
        viewModel.onPickAssetSelected(0)
    }

    private fun onSubmitBuyClicked(view: View) {
        val quantity = binding.priceInput.getNumericValue()
        val price = binding.amountInput.getNumericValue()
        // The toman value is cut to a whole number by toLong, e.g. 1234.9 becomes 1234.
        viewModel.onSellCheckingUiChanged(quantity, price.toLong())
    }

    private fun onAssetPickerClicked(view: View) {
        // The !! throws if the fragment is no longer attached to an activity.
        PickAssetFragment.newInstance(false).show(activity?.supportFragmentManager!!, "pickasset")
    }

    private fun onRefreshQuoteClicked(view: View) {
        viewModel.onAssetConfigRequested()
    }

    private fun onFillMaxAmountClicked(view: View) {
        // Focus is requested before the text is set, so the focus listener switches the view model
        // to crypto input before the watcher reports the new quantity. The balance comes from the
        // last bound model.
        binding.priceInput.requestFocus()
        binding.priceInput.setText(binding.tradeModel?.availableBalance?.formatDoubleTrimmed())
    }

    private fun onInputFocusChanged(view: View, hasFocus: Boolean) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val focusedView = view
        // Only gaining focus acts and losing focus is ignored; the toman field also opens the
        // keyboard explicitly.
        if (focusedView.id == R.id.crypto_input_edittext && hasFocus) {
            viewModel.switchSellInputToCrypto()
        }
        if (focusedView.id == R.id.toman_input_edittext && hasFocus) {
            binding.amountInput.showKeyboard()
            viewModel.switchSellInputToToman()
        }
    }

    /**
     * A row tap switches the input mode without moving focus.
     */
    private fun onSwapInputClicked(view: View) {
        viewModel.switchSellInputToCrypto()
    }

    private fun onSwapBackClicked(view: View) {
        viewModel.switchSellInputToToman()
    }
}
