/*
 * Shows a paged list of the user's open orders, lets each row be cancelled, and keeps the list
 * current from live order updates. refreshScreen builds the scroll listener and adapter, starts
 * the first page load, then collects four flows: the UI state feeds the binding, cancel results
 * toggle a row's spinner, page results replace the adapter items, and socket updates add, change
 * or remove rows through the view model. Paging counters live in the activity-scoped view model,
 * so onStop and refreshOrders reset them. The trade view model is shared through the p2p_trade_nav
 * back stack entry.
 */
package app.orders

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.PaginationScrollListener
import app.common.ToastHelper
import app.common.ToastType
import app.common.setOnSafeClick
import base.BaseFragment
import app.databinding.FragmentOpenOrderBinding
import viewmodel.ActivityViewModelFactory
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.open_order.api.cancel.CancelOrderBodyData
import com.cyvatro.rabex.data.model.open_order.api.cancel.P2pCancelOrderBody
import com.cyvatro.rabex.data.model.open_order.socket.mapOpenOrderResponseToRow
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OpenOrderFragment : BaseFragment() {


    companion object {

    }

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: FragmentOpenOrderBinding? = null

    private var scrollListener: PaginationScrollListener? = null
    private var adapter: OrderAdapter? = null

    /**
     * Scoped to the activity, so rows and page counters outlive this view; the first access throws
     * if the fragment has no activity.
     */
    private val orderViewModel: LanvoNiaViewModel by lazy {
        ViewModelProvider(activity ?: throw IllegalStateException("Invalid Activity")).get(
            LanvoNiaViewModel::class.java
        )
    }

    /**
     * Resolved on first use; getBackStackEntry throws if p2p_trade_nav is not on the back stack at
     * that moment.
     */
    private val p2pTradeBackStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.p2p_trade_nav)
    }

    /**
     * Uses the graph entry's store, so every destination inside p2p_trade_nav gets the same
     * instance.
     */
    private val tradeViewModel by createViewModelLazy(
        P2pTradeViewModel::class,
        { p2pTradeBackStackEntry.viewModelStore },
        { ActivityViewModelFactory.create(requireActivity(), p2pTradeBackStackEntry) }
    )

    lateinit var toast: ToastHelper

    private var resumed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOpenOrderBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Done before binding is cleared, because requireBinding would throw afterwards.
        scrollListener?.let { requireBinding().orderRecycler.removeOnScrollListener(it) }
        adapter = null
        scrollListener = null
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onStop() {
        // Resets paging so the next visit starts again from page 0, and clears both listener flags
        // so it is not left marked as loading or finished.
        orderViewModel.openTotal = 0
        orderViewModel.openPage = 0
        this.scrollListener?.setLastPage(false)
        this.scrollListener?.setLoading(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshScreen()
    }

    /**
     * Page 0 makes the collector treat the result as a first page and replace the list; the
     * loading flag blocks the scroll listener from asking for page 1 while page 0 is still in
     * flight.
     */
    private fun refreshOrders() {
        Log.i("open-orders", "number of open orders: ${orderViewModel.openOrderFlow.value.rows.size}")
        adapter?.clearItems()
        orderViewModel.openPage = 0
        this.scrollListener?.setLastPage(false)
        this.enableLoadMore()
        orderViewModel.loadOpenOrders(pageLimit = "10")
    }

    /**
     * Clears the listener's loading flag once a page has arrived, letting scrolling ask for the
     * next one.
     */
    private fun disableLoadMore() {
        this.scrollListener?.setLoading(false)
    }

    private fun enableLoadMore() {
        this.scrollListener?.setLoading(true)
    }

    /**
     * Throws a NullPointerException if called after onDestroyView.
     */
    private fun requireBinding() = binding!!

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshScreen() {
        // State is reset before the listener and adapter exist, and both must exist before
        // refreshOrders, which clears the adapter and sets listener flags.
        orderViewModel.resetState()
        // The listener casts the layout manager, so the recycler must already have a
        // LinearLayoutManager.
        scrollListener = LoadMoreListener(requireBinding().orderRecycler.layoutManager)
        requireBinding().orderRecycler.addOnScrollListener(scrollListener!!)
        // Each cancel sends one body holding one entry with a single invoice id and that row's
        // symbol.
        adapter = OrderAdapter(arrayListOf()) { row ->
            val data = CancelOrderBodyData(
                listOf(row.invoiceId).toMutableList(),
                row.symbol
            )
            val body = P2pCancelOrderBody(listOf(data).toMutableList())
            orderViewModel.cancelOrder(body = body)
        }
        requireBinding().orderRecycler.adapter = adapter
        refreshOrders()

        requireBinding().contentLayout.button.setOnSafeClick {
            refreshOrders()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            orderViewModel.openOrderStateFlow.collectLatest {
                requireBinding().viewModel = it
                // The loading indicator shows while the state holds no rows.
                requireBinding().loading = it.data.isEmpty()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A failure shows a toast and stops that row's spinner; success does not stop it here,
            // since that happens when the socket reports ORDER_STATUS_CANCELLED.
            orderViewModel.cancelOrderFlow.collectLatest { resource ->
                if (resource.isError) {
                    toast.showToast(ToastType.ERROR, getString(R.string.order_canceled_failed))
                    adapter?.updateLoading(resource.rowId, false)
                } else if (resource.isLoading) {
                    adapter?.updateLoading(resource.rowId, true)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            orderViewModel.openOrderFlow.collect { result ->
                disableLoadMore()
                // Marks the last page when the total equals the rows held; with a total of 25, the
                // third page of 10 brings 25 rows and stops further loads.
                this@OpenOrderFragment.scrollListener?.setLastPage(orderViewModel.openTotal == orderViewModel.openOrderFlow.value.rows.size)
                // The flag is set by any non-null socket update, so that emission replaces the
                // whole list instead of appending to it, and the flag is cleared after one use.
                // A first page (a refresh or a filter) replaces the list too, as the view model does.
                if (orderViewModel.cancelFlagFlow.value || orderViewModel.openPage == 0) {
                    adapter?.items = result.rows
                    adapter?.notifyDataSetChanged()
                    orderViewModel.setCancelFlag(false)
                } else {
                    adapter?.items = result.rows
                    adapter?.notifyDataSetChanged()
                }
                // Runs after the adapter is updated so the derived UI state matches the new rows.
                orderViewModel.updateOpenOrderUiState()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each update, null included, triggers a balance reload and sets the cancel flag only
            // for a non-null update.
            tradeViewModel.openOrderUpdateFlow.collectLatest {
                tradeViewModel.getAllUserBalance()
                orderViewModel.setCancelFlag(it != null)
                if (it != null) {
                    val orderId = it.invoiceId
                    val newRow = mapOpenOrderResponseToRow(it)
                    Log.i("open-orders", "order changed! $orderId - ${it.status}")
                    // Status strings not listed here leave the list unchanged; UNSPECIFIED removes
                    // the row without storing the response.
                    when (it.status) {
                        "ORDER_STATUS_NEW" -> {
                            tradeViewModel.setOpenOrderResponse(it)
                            // New orders go to the top of the list.
                            orderViewModel.addOpenRow(newRow, top = true)
                        }

                        "ORDER_STATUS_PARTIALLY_FILLED" -> {
                            tradeViewModel.setOpenOrderResponse(it)
                            orderViewModel.updateOpenRow(newRow)
                        }

                        "ORDER_STATUS_FILLED" -> {
                            tradeViewModel.setOpenOrderResponse(it)
                            orderViewModel.removeOpenRow(orderId)
                        }

                        "ORDER_STATUS_EXPIRED", "ORDER_STATUS_PARTIALLY_EXPIRED" -> {
                            tradeViewModel.setOpenOrderResponse(it)
                            orderViewModel.removeOpenRow(orderId)
                        }

                        "ORDER_STATUS_CANCELLED" -> {
                            tradeViewModel.setOpenOrderResponse(it)
                            orderViewModel.removeOpenRow(orderId)
                            // Also stops the spinner started by a cancel request for this invoice.
                            adapter?.updateLoading(it.invoiceId, false)
                        }

                        "ORDER_STATUS_REJECTED" -> {
                            tradeViewModel.setOpenOrderResponse(it)
                            orderViewModel.removeOpenRow(orderId)
                        }

                        "ORDER_STATUS_MARKET_CANCELLED", "ORDER_STATUS_MARKET_PARTIALLY_CANCELLED", "ORDER_STATUS_PARTIALLY_CANCELLED" -> {
                            tradeViewModel.setOpenOrderResponse(it)
                            orderViewModel.removeOpenRow(orderId)
                        }

                        "ORDER_STATUS_UNSPECIFIED" -> {
                            orderViewModel.removeOpenRow(orderId)
                        }
                    }
                }
                // Called after every emission, whether or not it carried an order.
                tradeViewModel.clearOpenOrderUpdate()
            }
        }
    }

    /**
     * Inner so it can reach the fragment's view model and enableLoadMore.
     */
    inner class LoadMoreListener(layoutManager: RecyclerView.LayoutManager?) :
        PaginationScrollListener(layoutManager as LinearLayoutManager) {
        override fun loadNextPage() {
            // Loads only while pages remain: with openPageCount 3 and openPage 2, it moves to page
            // 3 and loads; at page 3 it does nothing.
            if (orderViewModel.openPage < orderViewModel.openPageCount) {
                enableLoadMore()
                orderViewModel.openPage += 1
                orderViewModel.loadOpenOrders(pageLimit = "10")
            }
        }
    }

}
