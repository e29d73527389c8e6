/*
 * Shows the confirmation step of an OTC crypto purchase and keeps the crypto and toman amounts in
 * sync with live prices until the user submits. It reads the user's tier OTC percent once per
 * view, then collects two flows from a TradeViewModel shared across the OTC trade graph: the
 * buy-checking state and the kline price state. Each buy-checking state is cached in fields, and
 * the kline collector reads that cache to recompute whichever side the user did not type. Submit
 * sends the cached amounts, and an order-completed event logs analytics and then navigates to the
 * verify screen.
 */
package com.cyvatro.rabex.ui.nav.trade

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.calculateOtcAmount
import app.common.AnalyticsLogger
import app.common.PersianCalendar
import app.common.TransactionEventModel
import app.common.WalletBalanceMapper
import app.common.formatGroupedDouble
import app.common.setFloorText
import app.common.toPlainStringSafe
import app.databinding.TradeBuyCheckingBinding
import app.factory.UserPreferences
import app.ui.bindings.setThousandsText
import app.showToast
import app.ui.lists.EventObserver
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.Kline
import java.math.BigDecimal
import javax.inject.Inject
import com.tomergoldst.tooltips.ToolTip
import com.tomergoldst.tooltips.ToolTipsManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import trade.BuyCheckingUiState
import trade.HiltTradeBuyCheckingFragment

class TradeBuyCheckingFragment : HiltTradeBuyCheckingFragment() {

    private var _binding: TradeBuyCheckingBinding? = null
    /**
     * Tracks whether the fee tooltip is open, so the next click on the fee view closes it instead
     * of adding a second one.
     */
    private var tooltipShown = false
    // The view model is scoped to the OTC trade navigation graph
    private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.otc_trade_nav) }
    /**
     * The view model comes from the back stack entry's store, so fragments in the same graph share
     * one instance. It is lazy because findNavController only works once the fragment is attached.
     */
    private val viewModel: TradeViewModel by createViewModelLazy(TradeViewModel::class, { navBackStackEntry.viewModelStore }, { HiltViewModelFactory(requireActivity(), navBackStackEntry) })
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val requireBinding get() = _binding!!
    @Inject
    lateinit var appPreferences: UserPreferences
    @Inject
    lateinit var analyticsHelper: AnalyticsLogger
    /**
     * Both collectors write this field and the next one. The submit button and the analytics event
     * read whichever value was written last.
     */
    private var cryptoAmount = 0.0
    private var tomanAmount = 0.0
    /**
     * Holds the latest buy-checking state for the kline collector. Until the first emission it is
     * a default state, so prices are looked up for that default market.
     */
    private var account: BuyCheckingUiState = BuyCheckingUiState()

    private val tooltip = ToolTipsManager()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TradeBuyCheckingBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tierOtcPercent = appPreferences.getTierOtcPercent()
        requireBinding.rate = tierOtcPercent
        bindClickListeners()
        requireBinding.toolbar!!.submitButton.setOnClickListener {
            viewModel.submitBuyCrypto(cryptoAmount, tomanAmount)
        }
        requireBinding.header!!.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        observeBuyState()
        viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showToast(it)
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so the binding is only updated while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels a block that is still running when a newer state
                    // arrives.
                    viewModel.buyCheckingUiState.collectLatest {
                        requireBinding.amount = it
                        account = it
                        tomanAmount = it.tomanQuantity.toDouble()
                        cryptoAmount = it.cryptoQuantity
                        requireBinding.tomanQuantity!!.setThousandsText(it.tomanQuantity.toDouble())
                        requireBinding.tomanUnitPrice!!.setThousandsText(it.initTomanRate)
                        // The OTC amount is the share of the crypto quantity kept as the fee. The
                        // shown received quantity is the quantity minus it, e.g. 2.0 minus 0.01
                        // shows 1.99.
                        val otcAmount = calculateOtcAmount(tierOtcPercent, it.cryptoQuantity, it.cryptoConfig.precision)
                        requireBinding.price = otcAmount
                        // When the user typed the toman side, crypto values are floored to the
                        // coin's precision. Otherwise the typed crypto quantity is shown as given.
                        if (!it.tomanFocus) {
                            requireBinding.cryptoQuantity!!.text = (it.cryptoQuantity - otcAmount).toPlainStringSafe()
                            requireBinding.cryptoUnitQuantity!!.text = it.cryptoQuantity.formatGroupedDouble()
                        } else {
                            requireBinding.cryptoUnitQuantity!!.setFloorText(it.cryptoConfig.precision, it.cryptoQuantity)
                            requireBinding.cryptoQuantity!!.setFloorText(it.cryptoConfig.precision, it.cryptoQuantity - otcAmount)
                        }
                    }
                }

                launch {
                    viewModel.klineState.collect {
                        // If the market has no entry in the map, an empty Kline is used instead.
                        val kline = WalletBalanceMapper.getKline(it.klineHashMap, account.market) ?: Kline()
                        // Base coins are priced with priceBuy and all others with priceSell.
                        val price = if (account.cryptoConfig.isBase) kline.priceBuy else kline.priceSell
                        val isTomanFocus = account.tomanFocus
                        requireBinding.tomanUnitPrice!!.setThousandsText(price)
                        // With toman focus the toman amount stays fixed and crypto is derived from
                        // it, e.g. 1,000,000 toman at a price of 50,000 gives 20 units before the
                        // fee is taken off.
                        if (isTomanFocus) {
                            try {
                                cryptoAmount = (account.tomanQuantity.div(price))
                                requireBinding.cryptoUnitQuantity!!.setFloorText(account.cryptoConfig.precision, cryptoAmount)
                                val otcAmount = calculateOtcAmount(tierOtcPercent, cryptoAmount, account.cryptoConfig.precision)
                                requireBinding.price = otcAmount
                                requireBinding.cryptoQuantity!!.setFloorText(account.cryptoConfig.precision, cryptoAmount - otcAmount)
                            } catch (e: NumberFormatException) {
                                BigDecimal(1.0)
                            }
                        } else {
                            // With crypto focus the crypto amount stays fixed, e.g. 0.5 units at a
                            // price of 50,000 gives 25,000 toman.
                            tomanAmount = (account.cryptoQuantity * price)
                            requireBinding.tomanQuantity!!.setThousandsText(tomanAmount)
                        }
                    }
                }
            }
        }
    }

    private fun observeBuyState() {
        // Builds the analytics payload from stored user details and the current tomanAmount, then
        // moves to the verify-buying screen.
        viewModel.orderCompleted.observe(viewLifecycleOwner, EventObserver {
            analyticsHelper.logExchangeEvent(
                "buy", TransactionEventModel(
                    appPreferences.getRefreshTokenUuid(),
                    appPreferences.getUserMobile(),
                    "${appPreferences.getUserInfo().firstName} ${appPreferences.getUserInfo().lastName}",
                    PersianCalendar.today(),
                    tomanAmount.toString(),
                    account.cryptoConfig.faName,
                    "TMN", account.cryptoConfig.enName
                )
            )
            findNavController().navigate(R.id.action_tradeBuyCheckingFragment_to_tradeVerifyBuyingFragment)
        })
    }

    private fun bindClickListeners() {
        // Toggles the warning tooltip on the fee view
        requireBinding.feeView!!.setOnClickListener {
            if (tooltipShown) {
                tooltip.dismissAll()
                tooltipShown = false
                return@setOnClickListener
            }
            tooltipShown = true
            // Anchors the warning text to the fee view inside the root layout.
            val builder = ToolTip.Builder(requireContext(), requireBinding.feeView!!, requireBinding.rootLayout!!, getString(R.string.desc_trade_checking_warning), 0)
            builder.setAlign(1)
            builder.setMaxWidth(500)
            builder.setBackgroundColor(resources.getColor(R.color.text_secondary_color))
            builder.setTextAppearance(R.style.TooltipTextAppearance)
            // Loading a font resource needs API 26, so older devices keep the typeface from the
            // text appearance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setTypeface(resources.getFont(R.font.font_family_sans))
            }
            tooltip.show(builder.build())
        }

    }
}
