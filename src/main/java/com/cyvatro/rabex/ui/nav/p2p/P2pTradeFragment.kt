package com.cyvatro.rabex.ui.nav.p2p

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastHelper
import app.common.setOnSafeClick
import app.databinding.FragmentP2pTradeBinding
import app.orderbook2.OrderBookCalculator
import app.orderbook2.PriceColorResolver
import app.orders.OpenOrderFragment
import app.p2p.trade.HiltTradeFragment
import app.ui.pager.FragmentListAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.order_book.OrderBook
import com.cyvatro.rabex.data.model.order_book.OrderBookType
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.ui.nav.p2p.market_dialog.MarketListBottomSheetFragment
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history.OrderHistoryFragment
import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pLimitFormFragment
import com.cyvatro.rabex.ui.nav.p2p.trade_form.form.P2pMarketFormFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import orderbook.OrderBookAdapter
import orderbook.OrderBookTypeSheet
import p2psheet.P2pInfoBottomSheetFragment

/**
 * The P2P trade screen: the selected market, buy and sell tabs over the limit or market form, the
 * order book, and the history and open orders of the user below.
 */
@AndroidEntryPoint
class P2pTradeFragment : HiltTradeFragment() {

    /** The sides the order book shows: asks only, bids only, or both. */
    enum class OrderType { ASK, BID, BOTH }

    @Inject
    lateinit var offerStore: OrderBookCalculator

    @Inject
    lateinit var orderStore: PriceColorResolver

    @Inject
    lateinit var balanceStore: ToastHelper

    private val viewModel: P2pTradeViewModel by hiltNavGraphViewModels(R.id.p2p_trade_nav)

    private var _binding: FragmentP2pTradeBinding? = null

    private var formType = p2p.OrderType.LIMIT

    // 1 buys and 2 sells, as the forms read it.
    private var side = 1
    private var orderBookMode = OrderType.BOTH
    private var orderBookAdapter: OrderBookAdapter? = null
    private var subscribedSymbol: String? = null

    fun getBinding(): FragmentP2pTradeBinding = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MainActivity opens this tab with a market and a side: 1 buys, 0 sells.
        arguments?.let { args ->
            (args.getSerializable("MARKET_OBJECT") as? Market)?.let { viewModel.setSelectedMarket(it) }
            if (args.containsKey("BUY_OR_SELL_POSITION")) side = if (args.getInt("BUY_OR_SELL_POSITION") == 1) 1 else 2
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentP2pTradeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.setListener(formType)

        orderBookAdapter = OrderBookAdapter(orderBookMode, emptyList())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = orderBookAdapter

        setupSideTabs(binding)
        setupOrderPages(binding)
        if (childFragmentManager.findFragmentById(R.id.fragment_p2p_form) == null) showForm(formType)

        binding.emptyState.root.setOnSafeClick { showMarketList() }
        binding.amountText.setOnSafeClick {
            P2pOrderTypeSheet(formType) { showForm(it) }.show(childFragmentManager, "")
        }
        binding.arrowImage.setOnSafeClick {
            OrderBookTypeSheet(orderBookMode) { setOrderBookMode(it) }.show(childFragmentManager, "")
        }
        binding.logoImage.setOnSafeClick { P2pInfoBottomSheetFragment().show(childFragmentManager, "") }
        binding.helpImage.setOnSafeClick {
            findNavController().navigate(R.id.action_p2p_trade_fragment_to_order_page)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedMarketFlow.collect { market ->
                if (market != null) {
                    binding.setMarket(market)
                    selectSymbol(market.symbol)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orderBooksFlow.collect { books -> if (books != null) showOrderBook(books) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentTickerFlow.collect { orderBookAdapter?.updatePrice(it) }
        }
    }

    override fun onDestroyView() {
        subscribedSymbol?.let { viewModel.unSubscribeTicker(it) }
        subscribedSymbol = null
        orderBookAdapter = null
        super.onDestroyView()
        _binding = null
    }

    private fun selectSymbol(symbol: String?) {
        val stream = symbol?.lowercase() ?: return
        if (stream == subscribedSymbol) return
        subscribedSymbol?.let { viewModel.unSubscribeTicker(it) }
        subscribedSymbol = stream
        viewModel.getTickers()
        viewModel.getOrderBook(symbol)
        viewModel.subscribeTicker(stream)
        viewModel.subscribeOrderBook(stream)
    }

    private fun showMarketList() {
        var sheet: MarketListBottomSheetFragment? = null
        sheet = MarketListBottomSheetFragment { selected ->
            selected.p2p?.let {
                viewModel.setSelectedMarket(it)
                viewModel.resetAmounts()
                sheet?.dismiss()
            }
        }
        sheet.show(childFragmentManager, "")
    }

    private fun setupSideTabs(binding: FragmentP2pTradeBinding) {
        val tabs = binding.firstSection.tabLayout
        tabs.removeAllTabs()
        tabs.addTab(tabs.newTab().setText(R.string.buy), side == 1)
        tabs.addTab(tabs.newTab().setText(R.string.sell), side == 2)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = selectSide(tab.position + 1)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupOrderPages(binding: FragmentP2pTradeBinding) {
        val titles = listOf(R.string.history_order_tab, R.string.open_order_tab)
        binding.pager.adapter = FragmentListAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle, listOf(OrderHistoryFragment(), OpenOrderFragment())
        )
        TabLayoutMediator(binding.secondSection.tabLayout, binding.pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }

    private fun selectSide(value: Int) {
        side = value
        viewModel.resetAmounts()
        when (val form = childFragmentManager.findFragmentById(R.id.fragment_p2p_form)) {
            is P2pLimitFormFragment -> {
                form.limit = value
                if (form.view != null) form.changeLimit(value)
            }
            is P2pMarketFormFragment -> {
                form.setInitialMode(value)
                if (form.view != null) form.setSliderStep(value)
            }
        }
    }

    private fun showForm(type: p2p.OrderType) {
        formType = type
        _binding?.setListener(type)
        val form = if (type == p2p.OrderType.LIMIT) {
            P2pLimitFormFragment().also { it.limit = side }
        } else {
            P2pMarketFormFragment().also { it.setInitialMode(side) }
        }
        viewModel.resetAmounts()
        childFragmentManager.beginTransaction().replace(R.id.fragment_p2p_form, form).commit()
    }

    private fun setOrderBookMode(mode: OrderType) {
        orderBookMode = mode
        orderBookAdapter?.orderBookMode = mode
        viewModel.orderBooksFlow.value?.let { showOrderBook(it) }
    }

    private fun showOrderBook(books: List<OrderBook>) {
        // The view model ends every book with one NOTHING row that carries the last price.
        val lastPrice = books.lastOrNull { it.type == OrderBookType.NOTHING } ?: return
        val rows = when (orderBookMode) {
            OrderType.BOTH -> offerStore.buildSummaryRows(books, lastPrice)
            OrderType.ASK -> offerStore.padOrderBookList(OrderType.ASK, books.toMutableList(), lastPrice, false)
            OrderType.BID -> offerStore.padOrderBookList(OrderType.BID, books.toMutableList(), lastPrice, true)
        }
        orderBookAdapter?.replaceItems(rows)
    }
}
