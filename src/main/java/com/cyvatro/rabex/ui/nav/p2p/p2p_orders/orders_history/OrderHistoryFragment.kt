/*
 * Shows a paged order history list inside either the P2P trade screen or the orders page. First
 * pages are requested through LanvoNiaViewModel on market or checkbox changes, and a
 * PaginationScrollListener asks for later pages during scrolling. Results come back on historyFlow
 * and are merged into OrderListAdapter. Socket order updates from the shared P2pTradeViewModel
 * patch rows in the view model and set isReset, so the next emission replaces the adapter rows
 * instead of merging. Paging counters and the request body live in the activity-scoped view model,
 * so onStop and onDestroyView reset them.
 */
package com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.PaginationScrollListener
import app.common.setOnSafeClick
import app.databinding.OrderHistoryBinding
import app.orders.ui.OrderListAdapter
import base.BaseFragment as OrdersBaseFragment
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.history.HistoryOrderBody
import com.cyvatro.rabex.data.model.open_order.api.OpenOrderResponseData
import com.cyvatro.rabex.data.model.open_order.socket.OpenOrderSocketResponse
import com.cyvatro.rabex.data.model.open_order.socket.mapOpenOrderResponseToRow
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel
import com.cyvatro.rabex.ui.nav.p2p.order_page.OrdersFragment
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OrderHistoryFragment : OrdersBaseFragment() {

    companion object

    private var _binding: OrderHistoryBinding? = null
    private val binding get() = _binding!!
    private var scrollListener: PaginationScrollListener? = null
    /**
     * Set by the socket-update collector and cleared by the historyFlow collector; while true, the
     * next emission overwrites the adapter rows wholesale.
     */
    private var isReset = false

    /**
     * Scoped to the activity, so its paging state outlives this fragment's view and is shared with
     * other fragments of the same activity; resolved lazily on first use and throws if the
     * fragment has no activity.
     */
    private val orderViewModel: LanvoNiaViewModel by lazy {
        activity?.let { ViewModelProvider(it)[LanvoNiaViewModel::class.java] }
            ?: throw IllegalStateException("Invalid Activity")
    }
    /**
     * Scoped to the p2p_trade_nav graph, so the selected market and socket updates are the same
     * instance other destinations in that graph see.
     */
    private val sharedTradeViewModel: P2pTradeViewModel by hiltNavGraphViewModels(R.id.p2p_trade_nav)
    private var orderListAdapter: OrderListAdapter? = null

    // Clears the list and requests the first history page, optionally filtered by market symbol
    private fun loadHistory(symbol: String?) {
        orderListAdapter?.clearRows()
        orderViewModel.clearHistoryRows()
        // Page 0 also tells the historyFlow collector to clear the adapter before merging this
        // first page.
        orderViewModel.historyPage = 0
        scrollListener?.setLastPage(false)
        // A null or blank symbol becomes a null filter, meaning all markets; page size is fixed at
        // 10 either way.
        val body = if (symbol.isNullOrBlank()) {
            HistoryOrderBody(orderViewModel.historyPage.toString(), "10", null)
        } else {
            HistoryOrderBody(orderViewModel.historyPage.toString(), "10", symbol)
        }
        // Stored so loadNextPage can advance the page on this same body and keep the market
        // filter.
        orderViewModel.historyOrderBody = body
        orderViewModel.loadOrderHistory(body)
    }

    private fun reloadHistory(allMarkets: Boolean) {
        if (allMarkets) {
            loadHistory(null)
        } else {
            // With no selected market nothing is requested, and the list stays as it was.
            sharedTradeViewModel.selectedMarketFlow.value?.let {
                loadHistory(it.symbol)
            }
        }
    }

    private fun stopLoading() {
        scrollListener?.setLoading(false)
    }

    private fun startLoading() {
        scrollListener?.setLoading(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = OrderHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Done before _binding is cleared so the listener is detached from the still-valid
        // RecyclerView.
        scrollListener?.let { binding.orderList.removeOnScrollListener(it) }
        scrollListener = null
        orderListAdapter = null
        // A default body replaces the old one so a later view does not resume with a stale page or
        // filter.
        orderViewModel.historyOrderBody = HistoryOrderBody()
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        // Zeroing the counters here makes paging restart from the first page once the fragment is
        // visible again.
        orderViewModel.historyTotal = 0
        orderViewModel.historyPage = 0
        scrollListener?.setLastPage(false)
        scrollListener?.setLoading(false)
        super.onStop()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset before any collector starts so the first emissions reflect a fresh state.
        orderViewModel.resetState()
        val layoutManager = binding.orderList.layoutManager
        scrollListener = object : PaginationScrollListener(
            layoutManager as LinearLayoutManager
        ) {
            override fun loadNextPage() {
                // The next page comes from the stored body, not historyPage: with body page "1"
                // and a page count of 3, the request asks for page 2 and historyPage becomes 2;
                // once historyPage reaches 3 no request is sent.
                if (orderViewModel.historyPage < orderViewModel.historyPageCount) {
                    orderViewModel.historyPage = orderViewModel.historyOrderBody.page.toInt() + 1
                    orderViewModel.historyOrderBody.page = orderViewModel.historyPage.toString()
                    startLoading()
                    orderViewModel.loadOrderHistory(orderViewModel.historyOrderBody)
                }
            }
        }
        binding.orderList.addOnScrollListener(scrollListener!!)
        // Row clicks pass six order details to the history details screen; the navigation action
        // depends on the parent because each action starts from a different destination.
        orderListAdapter = OrderListAdapter(ArrayList()) { invoiceId, time, tradeType, type, fill, status ->
            if (parentFragment is P2pTradeFragment) {
                findNavController().navigate(
                    R.id.action_p2p_trade_fragment_to_p2p_history_details_fragment, bundleOf(
                        "invoiceId" to invoiceId,
                        "status" to status,
                        "time" to time,
                        "tradeType" to tradeType,
                        "type" to type,
                        "fill" to fill
                    )
                )
            } else {
                findNavController().navigate(
                    R.id.action_order_page_to_p2p_history_details_fragment, bundleOf(
                        "invoiceId" to invoiceId,
                        "status" to status,
                        "time" to time,
                        "tradeType" to tradeType,
                        "type" to type,
                        "fill" to fill
                    )
                )
            }
        }
        binding.orderList.adapter = orderListAdapter
        if (parentFragment is P2pTradeFragment) {
            val parent = parentFragment as P2pTradeFragment
            // Checked means all markets; unchecked filters by the currently selected market, or
            // loads everything when none is selected.
            parent.getBinding().checkBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    loadHistory(null)
                } else {
                    loadHistory(sharedTradeViewModel.selectedMarketFlow.value?.symbol)
                }
            }
        }
        // Retry button of the error state: under the trade screen it respects the checkbox, under
        // the orders page it always reloads all markets.
        binding.errorState.button.setOnSafeClick {
            if (parentFragment is P2pTradeFragment) {
                val parent = parentFragment as P2pTradeFragment
                reloadHistory(parent.getBinding().checkBox.isChecked)
            } else if (parentFragment is OrdersFragment) {
                reloadHistory(true)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            orderViewModel.historyStateFlow.collectLatest {
                binding.item = it
                // The loading indicator stays on while the state holds no rows.
                binding.loading = it.data.isEmpty()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED. A null market or symbol is
            // skipped; outside the trade screen every market change reloads all markets.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedTradeViewModel.selectedMarketFlow.collect { market: Market? ->
                    market?.symbol?.let { symbol ->
                        if (parentFragment is P2pTradeFragment && !(parentFragment as P2pTradeFragment).getBinding().checkBox.isChecked) {
                            loadHistory(symbol)
                        } else {
                            loadHistory(null)
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            orderViewModel.historyFlow.collect { data: OpenOrderResponseData ->
                stopLoading()
                // Paging stops once the loaded rows match the total, e.g. total 23 with 23 rows in
                // the flow's current value.
                scrollListener?.setLastPage(orderViewModel.historyTotal == orderViewModel.historyFlow.value.rows.size)
                if (isReset) {
                    orderListAdapter?.rows = data.rows
                    orderListAdapter?.notifyDataSetChanged()
                    isReset = false
                } else {
                    // Don't clear data when loading next page
                    if (orderViewModel.historyPage == 0) {
                        // Only a first-page response clears old rows; later pages are appended
                        // through mergeRows.
                        orderListAdapter?.clearRows()
                    }
                    orderListAdapter?.mergeRows(data.rows.toMutableList())
                }
                // Runs after the adapter is updated so the UI state matches the rows just shown.
                orderViewModel.updateHistoryUiState()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            sharedTradeViewModel.openOrderUpdateFlow.collectLatest { orderUpdate: OpenOrderSocketResponse? ->
                isReset = true
                if (orderUpdate != null) {
                    val historyRow = mapOpenOrderResponseToRow(orderUpdate)
                    // Only these three statuses are handled; any other status is ignored. A
                    // partial fill only updates a row when the adapter already holds rows.
                    when (orderUpdate.status) {
                        "ORDER_STATUS_FILLED" -> {
                            orderViewModel.updateHistoryRow(historyRow)
                        }

                        "ORDER_STATUS_NEW" -> {
                            orderViewModel.addHistoryRow(historyRow, true)
                        }

                        "ORDER_STATUS_PARTIALLY_FILLED" -> {
                            if (!orderListAdapter?.rows.isNullOrEmpty()) {
                                orderViewModel.updateHistoryRow(historyRow)
                            }
                        }
                    }
                }
            }
        }
    }
}
