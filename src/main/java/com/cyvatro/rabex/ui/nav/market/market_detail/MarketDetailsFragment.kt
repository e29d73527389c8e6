/*
 * Shows one market's detail screen: a header with live price figures, a chart area and, for
 * non-OTC markets, tabs for order history and the order book. onCreate reads the market, market
 * type and chart status from the arguments. onViewCreated hands the market to a view model shared
 * across the market navigation graph, starts the OTC or regular ticker feed, and collects four
 * flows while the view is started. Each flow pushes values into the header through
 * updateTickerInfo or updateKlineInfo. The view model keeps the previous and current ticker and
 * kline values, which decide the colour of the last price; onStop drops the ticker subscription.
 */
package com.cyvatro.rabex.ui.nav.market.market_detail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.CustomTabItemBinding
import app.databinding.MarketDetailsBinding
import app.common.formatGroupedDecimal
import app.common.formatGroupedDouble
import app.common.parseDoubleSafe
import app.common.setOnSafeClick
import app.common.show
import app.common.hide
import app.di.serverUrl
import app.orderbook2.PriceColorResolver
import app.wallet.pager.BaseMarketDetailsFragment
import app.ui.pager.FragmentListAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.MarketType
import com.cyvatro.rabex.data.model.order_book.OrderColor
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.data.model.p2p.P2pChartStatus
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import com.cyvatro.rabex.ui.main.MainActivity
import com.cyvatro.rabex.ui.nav.market.market_detail.chart.ChartWebViewFragment
import com.cyvatro.rabex.ui.nav.market.market_detail.order_book.MarketOrderBookFragment
import com.cyvatro.rabex.ui.nav.market.market_detail.orders_history.MarketOrdersHistoriesFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.util.Locale

class MarketDetailsFragment() : BaseMarketDetailsFragment() {

    private lateinit var marketType : MarketType
    /**
     * Compared by enum name in updateChartVisibility; only P2P_STATUS_OPEN selects the two-tab
     * chart pager, and any other value, null included, selects the single embedded chart.
     */
    var chartStatus : String? = P2pChartStatus.P2P_STATUS_UNSPECIFIED.name
    private var _binding: MarketDetailsBinding? = null
    /**
     * Must be assigned before the first ticker or kline value arrives, since both update methods
     * read it and an unset lateinit throws.
     */
    lateinit var tickerHelper: PriceColorResolver
    /**
     * Created anew on each access, so each view gets its own pages. Index 0 is order history and
     * index 1 is the order book, matching the titles in setupOrderTabs.
     */
    private val fragments: List<Fragment> get() = listOf(MarketOrdersHistoriesFragment(), MarketOrderBookFragment())
    /**
     * Current market; starts from the MARKET_OBJECT argument and is replaced whenever
     * selectedMarketFlow emits a market with a non-null symbol, so unsubscribing always targets
     * the symbol held last.
     */
    private var market : Market? = null
    /**
     * Lazy because findNavController needs the fragment attached; getBackStackEntry throws if
     * market_nav_xml is not on the back stack, so this screen only works inside that graph.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.market_nav_xml)
    }

    // View model scoped to the market navigation graph
    private val viewModel: MarketDetailsViewModel by createViewModelLazy(
        MarketDetailsViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntry) }
    )

    /**
     * Valid only between onCreateView and onDestroyView; the collectors touch it safely because
     * repeatOnLifecycle runs them only while the view lifecycle is at least STARTED.
     */
    val binding: MarketDetailsBinding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts are to non-null types, so the MARKET_OBJECT and MARKET_TYPE arguments must be
        // present with these types or creation fails.
        market = arguments?.getSerializable("MARKET_OBJECT") as Market
        marketType = arguments?.getSerializable("MARKET_TYPE") as MarketType
        // When the arguments bundle is null this leaves chartStatus null, which
        // updateChartVisibility treats like any status other than open.
        chartStatus = arguments?.getString("chart_status", P2pChartStatus.P2P_STATUS_UNSPECIFIED.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MarketDetailsBinding.inflate(inflater, container, false).apply {
            // The market type goes into the layout before any data arrives, so type-dependent
            // parts of the layout are set from the first frame.
            setMarket(marketType)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pager pages and the callback registered in setupOrderTabs before the binding
        // is dropped; the view model outlives this view because it is scoped to the navigation
        // graph.
        binding.secondPager.removeAllViews()
        binding.secondPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewModel.clearState()
        _binding = null
    }


    override fun onStop() {
        super.onStop()
        // Lowercased with Locale.ROOT, the same way as every subscribeTicker call, so the
        // unsubscribe names the same symbol key.
        market?.symbol?.let { viewModel.unsubscribeTicker(it.lowercase(Locale.ROOT)) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model holds the market from here on; the collectors below read its
        // selectedMarketFlow rather than only the local field.
        viewModel.setSelectedMarket(market!!)
        // OTC markets fetch their own ticker and open the OTC stream; every other type fetches the
        // ticker list, checks the stream and subscribes to this symbol.
        if (marketType == MarketType.OTC) {
            viewModel.getOtcMarketTicker()
            viewModel.initStreamOtcMarketConnection()
        } else {
            viewModel.getTickers()
            viewModel.checkStreamConnection()
            market?.symbol?.let { viewModel.subscribeTicker(it.lowercase(Locale.ROOT)) }
        }
        updateChartVisibility()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tickerFlow.collectLatest {
                    // Stream updates for other symbols are ignored; for a match, the value shown
                    // so far moves into subscribedTickerState before the new one is stored, so
                    // updateTickerInfo compares old and new close, e.g. 100 then 101.
                    if (it?.symbol == market?.symbol) {
                        viewModel.subscribedTickerState.value = viewModel.otcTickerState.value
                        viewModel.otcTickerState.value = it
                        updateTickerInfo(viewModel.otcTickerState.value, market)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A fresh list replaces the current ticker without shifting the previous one; if
                // the selected symbol is missing, otcTickerState becomes null and updateTickerInfo
                // leaves the header unchanged.
                viewModel.tickersFlow.collectLatest { tickers ->
                    val foundTicker = tickers?.find { it.symbol == viewModel.selectedMarketFlow.value?.symbol }
                    viewModel.otcTickerState.value = foundTicker
                    updateTickerInfo(viewModel.otcTickerState.value, market)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The lambda parameter shadows the field, hence the qualified this for the old
                // market; the old symbol is unsubscribed before the new one is subscribed so only
                // one ticker stays live.
                viewModel.selectedMarketFlow.collectLatest { market ->
                    if (marketType != MarketType.OTC) viewModel.getTickers()
                    this@MarketDetailsFragment.market?.symbol?.let { symbol ->
                        viewModel.unsubscribeTicker(symbol.lowercase(Locale.ROOT))
                    }
                    market?.symbol?.let { symbol ->
                        if (marketType != MarketType.OTC) viewModel.subscribeTicker(symbol.lowercase(Locale.ROOT))
                        // A market with a null symbol is still shown in the top bar but does not
                        // replace the field, so the next unsubscribe still targets the last real
                        // symbol.
                        this@MarketDetailsFragment.market = market
                    }
                    binding.topBar.setMarket(market)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.klineFlow.collectLatest {
                    // Same previous/current shift as the ticker stream, but with no symbol filter,
                    // so every kline value updates the header.
                    viewModel.subscribedKlineState.value = viewModel.otcKlineState.value
                    viewModel.otcKlineState.value = it
                    updateKlineInfo(it)
                }
            }
        }
        // OTC screens never build the order tabs, so secondPager gets no adapter and no page
        // callback for them.
        if(marketType != MarketType.OTC){
            setupOrderTabs()
        }
        binding.topBar.root.setOnSafeClick { findNavController().navigateUp() }
        setupClickListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun updateKlineInfo(response: KlineResponse?) {
        response?.let {
            with(binding.marketHeader) {
                // Kline updates write the universal price too, so it shows whichever of the kline
                // or ticker feeds arrived last.
                valueUniversalPrice.text = it.universalPrice
                // Update last price
                val subscribedTickerInfo = viewModel.subscribedKlineState.value
                val tickerInfo = viewModel.otcKlineState.value
                // Missing or unparseable average prices count as 0.0, so the first kline after an
                // empty state is compared with 0.0.
                val priceChange = tickerHelper.colorForChange(
                    subscribedTickerInfo?.getAverageOtcPrice()?.parseDoubleSafe() ?: 0.0,
                    tickerInfo?.getAverageOtcPrice()?.parseDoubleSafe() ?: 0.0,
                )
                ticker.text = it.getAverageOtcPrice()?.parseDoubleSafe()?.formatGroupedDouble()
                when (priceChange) {
                    OrderColor.GREEN -> {
                        ticker.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.new_color_success_100
                            )
                        )
                    }

                    OrderColor.BLACK -> {
                        ticker.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.black
                            )
                        )
                    }

                    else -> {
                        ticker.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.color_text_red_sell
                            )
                        )
                    }
                }
                // The sign is read from the text, not parsed: "-1.5" shows red as "-1.5%", while
                // "0" or "2.1" show green.
                if (it.priceChange.startsWith("-")) {
                    percent.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_text_red_sell
                        )
                    )
                } else percent.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_green_success
                    )
                )
                percent.text = "${it.priceChange}%"

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTickerInfo(item: TickerResponseItem?, market: Market?) {
        item?.let {
            with(binding.marketHeader) {
                // High and low are parsed leniently and followed by the quote currency in
                // parentheses.
                valueHighestPrice.text =
                    "${it.high?.parseDoubleSafe()?.formatGroupedDouble()}  (${market?.marketQuote})"
                valueLowestPrice.text =
                    "${it.low?.parseDoubleSafe()?.formatGroupedDouble()}  (${market?.marketQuote})"
                valueUniversalPrice.text = it.universal
                // Total is not parsed leniently: toBigDecimal throws on a non-numeric string. It
                // is rounded up to quotePrecision, e.g. "12.341" with precision 2 gives 12.35, and
                // with no precision the scale is 0, giving 13.
                valueTotal24Hours.text =
                    "${
                        it.total?.toBigDecimal()
                            ?.setScale(market?.quotePrecision ?: 0, RoundingMode.CEILING)
                            ?.formatGroupedDecimal()
                    }  (${market?.marketQuote})"
                // Update last price
                val subscribedTickerInfo = viewModel.subscribedTickerState.value
                val tickerInfo = viewModel.otcTickerState.value
                // Colour compares the previous close with the current close; unparseable or
                // missing values count as 0.0.
                val priceChange = tickerHelper.colorForChange(
                    subscribedTickerInfo?.close?.parseDoubleSafe() ?: 0.0,
                    tickerInfo?.close?.parseDoubleSafe() ?: 0.0,
                )
                ticker.text = it.close?.parseDoubleSafe()?.formatGroupedDouble()
                when (priceChange) {
                    OrderColor.GREEN -> {
                        ticker.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.new_color_success_100
                            )
                        )
                    }

                    OrderColor.BLACK -> {
                        ticker.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.black
                            )
                        )
                    }

                    else -> {
                        ticker.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.color_text_red_sell
                            )
                        )
                    }
                }
                // A null change makes the comparison false, so it is coloured green like a
                // positive value.
                if (it.change?.startsWith("-") == true) {
                    percent.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_text_red_sell
                        )
                    )
                } else percent.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_green_success
                    )
                )
                percent.text = "${it.change}%"

            }
        }
    }

    private fun updateChartVisibility() {
        // Exactly one chart area is visible at a time: the tabbed pager with both charts, or the
        // container holding a single universal chart.
        if (chartStatus == P2pChartStatus.P2P_STATUS_OPEN.name) {
            binding.vpCharts.show()
            binding.layoutTabCharts.rootLayout.show()
            binding.fragmentContainer.hide()
            setupChartTabs()
        } else {
            binding.vpCharts.hide()
            binding.layoutTabCharts.rootLayout.hide()
            binding.fragmentContainer.show()
            market ?.let {
                val webViewFragment = ChartWebViewFragment
                    .create(serverUrl("https://charts.exchange.example/fa/trade/chart/uni/"), it.symbol)
                // replace rather than add, so a repeated call swaps the chart instead of stacking
                // a second one; with no market the container is shown empty.
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, webViewFragment)
                    .commit()
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            // The market is read from the view model at click time, so a market changed after
            // setup is the one passed; the primary button passes 1 and the secondary 0.
            primaryButton.setOnSafeClick { (requireActivity() as MainActivity).openP2pTradeForMarket(viewModel.selectedMarketFlow.value,1) }
            secondaryButton.setOnSafeClick { (requireActivity() as MainActivity).openP2pTradeForMarket(viewModel.selectedMarketFlow.value,0) }
            // Tapping the content area opens the OTC trade flow instead of the P2P one.
            contentLayout.setOnSafeClick { (requireActivity() as MainActivity).openOtcTradeForMarket(viewModel.selectedMarketFlow.value) }
        }
    }

    private fun setupChartTabs() {
        with(binding) {
            this@MarketDetailsFragment.market ?.let {
                val tabTitles = listOf(getString(R.string.rabex_chart), getString(R.string.universal_chart))
                // Page order must match tabTitles: index 0 is the main chart and index 1 the
                // universal chart.
                val fragments = listOf(
                    ChartWebViewFragment.create(serverUrl("https://charts.exchange.example/fa/trade/chart/main/"), it.symbol),
                    ChartWebViewFragment.create(serverUrl("https://charts.exchange.example/fa/trade/chart/uni/"), it.symbol)
                )
                val adapter = FragmentListAdapter(childFragmentManager, lifecycle, fragments)
                vpCharts.adapter = adapter
                // Swiping is disabled, so pages change only through the tabs.
                vpCharts.isUserInputEnabled = false
                // attach creates one tab per page and calls setChartTabView for each, so the tab
                // count follows the adapter size.
                TabLayoutMediator(layoutTabCharts.tabLayout, vpCharts) { tab, position ->
                    setChartTabView(tabTitles, tab, position)
                }.attach()
                // Update tab alpha based on selection
                layoutTabCharts.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        CustomTabItemBinding.bind(tab.view).tabTitle.alpha = 1f
                    }


                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        CustomTabItemBinding.bind(tab.view).tabTitle.alpha = 0.5f
                    }



                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })
            }
        }
    }

    private fun setupOrderTabs() {
        val tabTitles = listOf(getString(R.string.history_order_tab), getString(R.string.trade_order_book_tab))
        // Each read of fragments builds new page instances, so this adapter never reuses pages
        // from an earlier view.
        val adapter = FragmentListAdapter(childFragmentManager, lifecycle, fragments)
        binding.secondPager.adapter = adapter
        TabLayoutMediator(binding.waitingLayout.tabLayout, binding.secondPager) { tab, position ->
            setOrderTabView(tabTitles, tab, position)
        }.attach()
        // The same field instance is removed in onDestroyView, which is why the callback is a
        // property rather than a new object here.
        binding.secondPager.registerOnPageChangeCallback(pageChangeCallback)
        // Update tab alpha based on selection
        binding.waitingLayout.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                CustomTabItemBinding.bind(tab.view).tabTitle.alpha = 1f
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                CustomTabItemBinding.bind(tab.view).tabTitle.alpha = 0.5f
            }


            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Replaces the default tab view with the custom layout; only the first tab starts at full
     * alpha, and the selection listener sets 1 or 0.5 after that.
     */
    private fun setChartTabView(tabTitles: List<String>, tab: TabLayout.Tab, position: Int) {

        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemBinding = CustomTabItemBinding.inflate(inflater)
        tab.customView = itemBinding.root
        // Position comes from TabLayoutMediator and indexes tabTitles, so the title list must have
        // one entry per adapter page.
        itemBinding.tabTitle.text = tabTitles[position]
        if (position == 0) itemBinding.tabTitle.alpha = 1f
    }


    /**
     * Same layout and alpha rule as the chart tabs, applied to the order history and order book
     * tabs.
     */
    private fun setOrderTabView(tabTitles: List<String>, tab: TabLayout.Tab, position: Int) {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemBinding = CustomTabItemBinding.inflate(inflater)
        tab.customView = itemBinding.root
        itemBinding.tabTitle.text = tabTitles[position]
        if (position == 0) itemBinding.tabTitle.alpha = 1f
    }

    /**
     * Has no page-selection behaviour; it exists to be registered in setupOrderTabs and removed in
     * onDestroyView.
     */
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {}
    }

    companion object
}
