/*
 * Screen for selling with toman against the trade view model that is shared across the OTC trade
 * navigation graph. Input fields report edits through PriceTextWatcher callbacks, which push
 * values into the view model. The view model's buyInputUiState flow is collected while the view is
 * started and redrawn into the binding, the input texts, the hints and the sell button. A second
 * collector picks the asset that matches the selected market whenever the asset list is emitted.
 * Every binding access has to happen between onCreateView and onDestroyView.
 */
package trade

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.calculateOtcAmount
import app.common.getNumericValue
import app.common.hideKeyboard
import app.common.setButtonEnabled
import app.common.setCeilText
import app.common.setCeilValue
import app.common.formatDoubleTrimmed
import app.common.toPlainStringSafe
import app.databinding.SellTomanBinding
import app.factory.UserPreferences
import app.ui.lists.AmountChangeCallback
import app.ui.lists.EventObserver
import app.ui.lists.PriceTextWatcher
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.trade.TradeViewModel
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TradeSellTomanFragment : HiltFragmentBaseOne() {
    /**
     * Holds a value only while the fragment has a view; it is cleared in onDestroyView.
     */
    private var _binding: SellTomanBinding? = null

    /**
     * checkNotNull throws IllegalStateException if the binding is used before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Lazy, so the back stack entry is looked up only when the view model is first used, after the
     * fragment is in the navigation host. getBackStackEntry throws if the graph is not on the back
     * stack.
     */
    private val backStackEntry = lazy {
        findNavController().getBackStackEntry(R.id.otc_trade_nav)
    }

    // Scoped to the OTC trade navigation graph so it is shared with the other trade screens
    private val viewModel: TradeViewModel by viewModels(
        ownerProducer = { backStackEntry.value },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry.value) },
    )

    /**
     * Field-injected by Hilt and read once in onViewCreated for the OTC rate.
     */
    @Inject
    lateinit var appPreferences : UserPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = SellTomanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is dropped. If no view has focus, nothing is hidden.
        activity?.currentFocus?.hideKeyboard()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The toman balance is refreshed each time a new view is created, not only when the
        // fragment is first created.
        viewModel.updateTomanBalance()
        // The rate is read once per view and captured by the amount callback below. A preference
        // change takes effect only after the view is recreated.
        val rate = appPreferences.getTierOtcPercent()
        binding.setRate(rate)
        val sellButton = binding.sellButton
        // Starts disabled until the first non-loading state sets it from submitEnable.
        sellButton.setButtonEnabled(false)
        binding.cancelButton.setOnClickListener {
            // Passes the fixed value 1 to the view model's asset selection handler.
            viewModel.onPickAssetSelected(1)
        }
        binding.keypad.root.setOnClickListener {
            val newFragment = PickAssetFragment.newInstance(true)
            // Shows the picker on the activity's fragment manager under the tag "pickasset", so it
            // is not a child of this fragment.
            newFragment.show(activity?.supportFragmentManager!!, "pickasset")
        }
        binding.titleText.setOnClickListener { viewModel.onOrderFailedRequested() }
        binding.balanceText.setOnClickListener {
            binding.quantityInput.requestFocus()
            // Writing the balance into the quantity field fires its watcher, which forwards the
            // value to onBuyTomanInputChanged. With no order bound, the text is cleared.
            binding.quantityInput.setText(binding.order?.availableBalance?.formatDoubleTrimmed())
        }
        binding.sellButton.setOnClickListener {
            // toLong truncates the quantity toward zero, so 1500.9 is sent as 1500.
            viewModel.onBuyCryptoInputChanged(binding.amountInput.getNumericValue(),binding.quantityInput.getNumericValue().toLong())
        }
        val priceTextWatcher =
            PriceTextWatcher(binding.priceInput)
        binding.priceInput.addTextChangedListener(priceTextWatcher)

        val amountWatcher =
            PriceTextWatcher(
                binding.amountInput,
                object : AmountChangeCallback {
                    override fun onAmountChanged(
                        `val`: Double,
                        precisionLimit: Int,
                    ) {
                        // Each valid amount updates the view model and recomputes the displayed
                        // price from the captured rate and the watcher's precision.
                        viewModel.onMakerQuantityChanged(`val`)
                        binding.setPrice(
                            calculateOtcAmount(
                                this@TradeSellTomanFragment,
                                rate,
                                `val`,
                                precisionLimit,
                            ))
                    }

                    override fun onAmountInvalid() {
                        // Only the field error is set. The view model is not told about invalid
                        // input.
                        binding.amountInput.error = getString(R.string.trade_input_error)
                    }
                },
            )
        binding.amountInput.addTextChangedListener(amountWatcher)
        val totalWatcher =
            PriceTextWatcher(
                binding.quantityInput,
                object : AmountChangeCallback {
                    override fun onAmountInvalid() {
                        binding.quantityInput.error = getString(R.string.trade_input_error)
                    }

                    override fun onAmountChanged(
                        `val`: Double,
                        precisionLimit: Int,
                    ) {
                        // A valid quantity is forwarded. An invalid one only shows an error, via
                        // onAmountInvalid.
                        viewModel.onBuyTomanInputChanged(`val`)
                    }
                },
            )
        binding.quantityInput.addTextChangedListener(totalWatcher)
        // The mode switches only on gaining focus, and only for the two matching view ids. Losing
        // focus changes nothing.
        val focusChangeListener =
            android.view.View.OnFocusChangeListener { view, hasFocus ->
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (view.id == R.id.crypto_input_edittext && hasFocus) {
                    viewModel.switchBuyInputToCrypto()
                }

                if (view.id == R.id.toman_input_edittext && hasFocus) {
                    viewModel.switchBuyInputToToman()
                }
            }

        binding.amountInput.onFocusChangeListener = focusChangeListener

        binding.quantityInput.onFocusChangeListener = focusChangeListener
        // Tapping a row switches the mode just as focusing its field does.
        binding.amountRow.setOnClickListener {
            viewModel.switchBuyInputToCrypto()
        }
        binding.quantityRow.setOnClickListener {
            viewModel.switchBuyInputToToman()
        }



        // Navigates to the checking screen for each event the EventObserver passes through.
        viewModel.buyCheckingEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_tradeTabContainerFragment_to_tradeBuyCheckingFragment)
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view goes below STARTED and restarts on return, receiving
            // the current state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.buyInputUiState.collectLatest{
                        binding.order = it
                        // While loading, only binding.order is updated. The precisions, texts and
                        // button keep their previous values.
                        if (it.isLoading) return@collectLatest
                        // Precisions are set before any setText below, so the watchers format the
                        // new text with the current precision.
                        amountWatcher.precision = it.cryptoConfig.precision
                        totalWatcher.precision = it.tomanPrecision
                        priceTextWatcher.precision = it.cryptoConfig.precision
                        binding.setVerified(it.tomanFocus)
                        binding.setShowFees(it.cryptoFocus)
                        binding.errorText.setText(
                            String.format(getString(R.string.title_toman_format), it.availableBalance.toLong()),
                        )
                        // Exactly one branch runs: toman focus, crypto focus, or neither.
                        if (it.tomanFocus) {
                            binding.quantityInput.requestFocus()
                            // The crypto value is floored to the precision, so with precision 4,
                            // 0.123456 becomes "0.1234" and 1.5000 becomes "1.5". If the
                            // conversion throws NumberFormatException, the field shows 1.
                            binding.amountInput.setText(
                                try {
                                    it.cryptoValue.toBigDecimal()
                                        .setScale(it.cryptoConfig.precision, RoundingMode.FLOOR)
                                } catch (e: NumberFormatException) {
                                    1.toBigDecimal()
                                }.stripTrailingZeros().toPlainString(),
                            )
                            // The toman field is filled only when it is empty, so text the user is
                            // typing is not replaced.
                            if (binding.quantityInput.text.toString().isEmpty()) {
                                binding.quantityInput.setText(it.tomanValue.toPlainStringSafe())
                            }
                        } else if (it.cryptoFocus) {
                            binding.amountInput.requestFocus()

                            try {
                                // Any exception from setCeilValue is swallowed so the rest of the
                                // state still renders.
                                binding.quantityInput.setCeilValue(it.tomanPrecision, it.tomanValue)
                            } catch (ex: Exception) {
                                // ignored
                            }

                            // Read before the default may be written below, so the empty check
                            // reflects the field's earlier text rather than the default.
                            val cryptoAmount = binding.amountInput.text.toString()
                            if (it.inputCrypto == null) {
                                binding.amountInput.setText(it.cryptoConfig.defaultValue.toPlainStringSafe())
                            }
                            if (cryptoAmount.isEmpty()) {
                                binding.amountInput.setText(it.cryptoValue.toPlainStringSafe())
                            }
                        }else{
                            // With neither field focused, the amount is always set to the default
                            // first. The empty checks then only matter if that default renders as
                            // an empty string.
                            binding.quantityInput.setCeilValue(it.tomanPrecision, it.tomanValue)
                            binding.amountInput.setText(it.cryptoConfig.defaultValue.toPlainStringSafe())
                            if (binding.amountInput.text.toString().isEmpty()) {
                                binding.amountInput.setText(it.cryptoValue.toPlainStringSafe())
                            }
                            if (binding.quantityInput.text.toString().isEmpty()) {
                                binding.quantityInput.setText(it.tomanValue.toPlainStringSafe())
                            }

                        }
                        binding.totalText.setCeilText(it.tomanPrecision, it.unitPrice)
                        val hintValue =
                            if (it.maxInputError) {
                                getString(
                                    R.string.trade_max_buy_title,
                                    it.maxValue.toBigDecimal().toPlainString(),
                                )
                            } else if (it.minInputError) {
                                getString(
                                    R.string.trade_min_buy_title,
                                    it.minValue.toBigDecimal().stripTrailingZeros().toPlainString(),
                                )
                            } else {
                                ""
                            }

                        // The binding's enabled flag is true exactly when a min or max hint is
                        // shown, and the hint is cleared otherwise.
                        if (it.minInputError || it.maxInputError) {
                            binding.setEnabled(true)
                            binding.hintText.text = hintValue
                        } else {
                            binding.setEnabled(false)
                            binding.hintText.text = ""
                        }

                        // The fee text view doubles as the market error message and is hidden when
                        // there is no market error.
                        binding.feeText.visibility = if (it.marketError) View.VISIBLE else View.GONE

                        if (it.marketError) {
                            binding.feeText.text =
                                it.marketErrorDesc.ifEmpty {
                                    getString(
                                        R.string.desc_trade_asset_buy_error,
                                        it.cryptoConfig.faName,
                                    )
                                }
                        }

                        // The button follows submitEnable on each non-loading state.
                        binding.sellButton.setButtonEnabled(it.submitEnable)
                    }
                }
            }
        }
        // Select the asset whose symbol matches the base of the current market
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // For each emission, the sell list is scanned for the first item whose symbol equals
            // the selected market's base. That item is selected and scanning stops. If no market
            // is selected, every item is skipped.
            viewModel.pickAssetUiState.collectLatest { pickAssetState ->
                pickAssetState.sellTomanList.forEach { it ->
                    if (viewModel.selectedMarket==null) return@forEach
                    if (viewModel.selectedMarket!!.marketBase == it.subSelector.symbol) {
                        viewModel.onBuyTomanSelected(it)
                        return@collectLatest
                    }
                }
            }
        }
    }
}
