/*
 * Shows the order book for the market selected in MarketDetailsViewModel and feeds it to the list
 * adapter. The order-book view model is scoped to the activity, while the market view model is
 * scoped to the market navigation graph's entry, so sibling screens share it. Each market the flow
 * emits triggers a snapshot fetch and a subscription, and each order list from orderBookFlow is
 * stored in the view model and pushed to the adapter. onStop unsubscribes, and onStart subscribes
 * again only after a stop, because the first start is covered by the market collector set up in
 * onViewCreated.
 */
package com.cyvatro.rabex.ui.nav.market.market_detail.order_book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.order_book.DoubleOrderBook
import com.cyvatro.rabex.ui.nav.market.market_detail.MarketDetailsViewModel
import app.common.setOnSafeClick
import app.databinding.OrderBookBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import base.BaseFragment as BaseOrderBookFragment
import app.orderbook.OrderBookAdapter
import viewmodel.ActivityViewModelFactory

class MarketOrderBookFragment : BaseOrderBookFragment() {

    private var _binding: OrderBookBinding? = null
    /**
     * Only usable between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Owned by the activity, so its state and subscriptions outlive this fragment's view.
     */
    private val orderBookViewModel: DoubleOrderBookViewModel by viewModels(
        ownerProducer = { requireActivity() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Lazy because findNavController only works once the fragment is attached; it is resolved at
     * the first view-model access.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.market_nav_xml)
    }
    // Scoped to the market navigation graph's back stack entry
    private val marketDetailsViewModel: MarketDetailsViewModel by viewModels(
        ownerProducer = { backStackEntry },
        factoryProducer = { ActivityViewModelFactory.create(requireActivity(), backStackEntry) },
    )

    /**
     * Starts with no items and is filled only through applyOrders.
     */
    private val adapter: OrderBookAdapter by lazy { OrderBookAdapter(emptyList()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = OrderBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Unsubscribes from the current market before setting the stop flag; a null or blank symbol is
     * skipped.
     */
    override fun onStop() {
        marketDetailsViewModel.selectedMarketFlow.value?.symbol?.let {
            if (it.isNotBlank()) orderBookViewModel.unsubscribeOrderBook(it)
        }
        orderBookStopped = true
        super.onStop()
    }

    /**
     * Stays false until the first onStop, so the first onStart does nothing.
     */
    private var orderBookStopped = false

    override fun onStart() {
        super.onStart()
        // Skips the first start to avoid a second subscription alongside the one made by the
        // selectedMarketFlow collector.
        if (!orderBookStopped) return
        orderBookStopped = false
        marketDetailsViewModel.selectedMarketFlow.value?.symbol?.let {
            if (it.isNotBlank()) {
                // A fresh snapshot is fetched before the stream is subscribed again.
                orderBookViewModel.getOrderBook(it)
                orderBookViewModel.subscribeOrderBook(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty string is passed when no market is selected yet.
        orderBookViewModel.checkStreamConnection(marketDetailsViewModel.selectedMarketFlow.value?.symbol ?: "")

        viewLifecycleOwner.lifecycleScope.launch {
            orderBookViewModel.uiState.collect { state ->
                binding.orderBookViewModel = state
                binding.setIsBuy(state.data.isEmpty())
            }
        }
        // The retry button asks again for the snapshot of the current market, or of "" when none
        // is selected.
        binding.footerBinding.button.setOnSafeClick {
            orderBookViewModel.getOrderBook(marketDetailsViewModel.selectedMarketFlow.value?.symbol ?: "")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // For each market emitted, a non-null symbol triggers a fetch and a subscription, and
            // the column labels are refreshed.
            marketDetailsViewModel.selectedMarketFlow.collect { market ->
                market?.symbol?.let { symbol ->
                    orderBookViewModel.getOrderBook(symbol)
                    orderBookViewModel.subscribeOrderBook(symbol)
                }
                // Labels are read from the flow's current value rather than the emitted market:
                // price and total show the quote currency, amount shows the base.
                binding.priceText.text = marketDetailsViewModel.selectedMarketFlow.value?.marketQuote
                binding.amountText.text = marketDetailsViewModel.selectedMarketFlow.value?.marketBase
                binding.totalText.text = marketDetailsViewModel.selectedMarketFlow.value?.marketQuote
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the handling of an older list when a newer one arrives; a null
            // list skips the view-model update but is still passed to the adapter.
            orderBookViewModel.orderBookFlow.collectLatest { orders ->
                orders?.let { orderBookViewModel.updateOrderBookData(it) }
                applyOrders(orders)
            }
        }

        binding.orderList.adapter = adapter
    }

    private fun applyOrders(orders: List<DoubleOrderBook>?) {
        adapter.updateItems(orders)
    }
}
