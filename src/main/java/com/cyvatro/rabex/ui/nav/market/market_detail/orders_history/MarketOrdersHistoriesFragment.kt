/*
 * Shows the trade history of the market chosen in a shared details view model, and keeps it live
 * while the screen is visible. Each market that view model emits triggers a fetch and a stream
 * connection for its symbol in a fragment-scoped history view model. That view model's trade state
 * is bound to the layout and its items are handed to the list adapter. onStart and onStop
 * subscribe and unsubscribe the stream for the current symbol, and the view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.cyvatro.rabex.ui.nav.market.market_detail.orders_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.setOnSafeClick
import app.databinding.MarketOrderHistoryBinding
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.p2p.AggTradeResponse
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.ui.nav.market.market_detail.MarketDetailsViewModel
import base.BaseFragment
import market.MarketOrderViewModel
import core.OrdersAdapter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import viewmodel.ActivityViewModelFactory

class MarketOrdersHistoriesFragment : BaseFragment() {

    companion object Companion {
        /**
         * Click handler given to the adapter, so tapping a trade row does nothing.
         */
        private object NoOpAggTradeHandler : (AggTradeResponse) -> Unit {
            override fun invoke(item: AggTradeResponse) {
                // no-op
            }
        }
    }

    private var _binding: MarketOrderHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!

    /**
     * Resolved only on first use, when the factory below builds the shared view model.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.market_nav_xml)
    }

    private val orderHistoryViewModel: MarketOrdersHistoryViewModel by viewModels()

    /**
     * Scoped to the market navigation graph, so screens in that graph share one instance and its
     * selected market.
     */
    private val marketViewModel: MarketDetailsViewModel by navGraphViewModels(R.id.market_nav_xml) {
        ActivityViewModelFactory.create(
            requireActivity(),
            backStackEntry
        )
    }

    lateinit var adapter: OrdersAdapter

    fun setupRefreshClick() {
        binding.loadingState.button.setOnSafeClick {
            // With no market selected, the refresh still fetches, using an empty symbol.
            val symbol: String? = marketViewModel.selectedMarketFlow.value?.symbol
            orderHistoryViewModel.fetchAggTrades(symbol.orEmpty())
        }
    }

    fun setupRecyclerView() {
        adapter = OrdersAdapter(
            items = emptyList(),
            onItemClickListener = NoOpAggTradeHandler
        )

        binding.orderList.adapter = adapter
        binding.orderList.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MarketOrderHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // When no market is selected, nothing is unsubscribed.
        marketViewModel.selectedMarketFlow.value?.symbol?.let {
            orderHistoryViewModel.unsubscribeAggTrade(it)
        }
    }

    /**
     * Subscribes again what onStop unsubscribed, so live trades resume when the screen returns.
     */
    override fun onStart() {
        super.onStart()
        marketViewModel.selectedMarketFlow.value?.symbol?.let {
            orderHistoryViewModel.subscribeAggTrade(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Both collectors run in the view's lifecycle scope and are cancelled when the view is
        // destroyed, which keeps their binding access within the view's lifetime.
        viewLifecycleOwner.lifecycleScope.launch {
            marketViewModel.selectedMarketFlow.collect { market: Market? ->
                val symbol: String = market?.symbol.orEmpty()
                orderHistoryViewModel.fetchAggTrades(symbol)
                orderHistoryViewModel.initStreamConnection(symbol)

            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            orderHistoryViewModel.aggTrades.collect { orders: MarketOrderViewModel ->
                binding.viewModel = orders
                // The adapter of this view is made before the collectors start, so the list held
                // when a view is recreated reaches it at once.
                if (::adapter.isInitialized) {
                    adapter.submitList(orders.items)
                }
            }
        }
        setupRefreshClick()
    }

}
