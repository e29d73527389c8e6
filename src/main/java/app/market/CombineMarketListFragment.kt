/*
 * Shows one tab of combined P2P and OTC markets that can be searched and sorted, narrowed by a
 * MarketFilter held in the arguments. Data comes from the activity-scoped MarketPageViewModel.
 * uiState supplies the full list and the loading flag, and errorMessageFlow supplies the query
 * text. tickerList and klineList push live prices into items already shown. Every list change
 * passes through filterMarkets, which matches the query and then applies the tab's filter. Sort
 * clicks empty the adapter and ask the view model to re-sort; the sorted list comes back through
 * uiState.
 */
package app.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastHelper
import app.common.ToastType
import app.databinding.P2pMarketListBinding
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.ui.nav.market.market_page.MarketPageViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CombineMarketListFragment(
    filter: MarketFilter = MarketFilter.ALL
) : BaseHiltFragment() {

    // Kept in the arguments, which the fragment manager gives back to the instance it recreates
    // through the no-argument constructor, so a restored tab keeps its filter.
    init { arguments = Bundle().apply { putSerializable("filter_type", filter) } }
    /**
     * Falls back to ALL when the arguments are missing or hold something other than a
     * MarketFilter.
     */
    private val filterType get() = arguments?.getSerializable("filter_type") as? MarketFilter ?: MarketFilter.ALL

    private var binding: P2pMarketListBinding? = null
    /**
     * Works only between onCreateView and onDestroyView; outside that window binding is null and
     * this throws.
     */
    private fun requireBinding() = binding!!
    /**
     * Scoped to the activity, so all market tabs share this instance and its flows.
     */
    private val viewModel: MarketPageViewModel by lazy {
        ViewModelProvider(requireActivity())[MarketPageViewModel::class.java]
    }

    @Inject
    lateinit var toast: ToastHelper
    private var sortType: SortType? = null
    private var adapter: MarketAdapter? = null
    /**
     * Unfiltered list from the latest uiState. filterMarkets always starts from it, so a shorter
     * query can widen the visible list again.
     */
    private var allMarkets: List<CombineMarketResponse> = emptyList()

    enum class SortType { CHANGE, PRICE, NAME, ARRANGMENT }

    /**
     * The header sorts by name, and the footer switches between price and change.
     */
    private fun bindClickListeners() = with(requireBinding()) {
        footerLayout?.setOnClickListener { sortByPriceOrChange() }
        headerLayout?.setOnClickListener { sortByName() }
    }


    private fun setupMarketList() {
        // Builds the arguments for the detail page. A market with neither a p2p nor an otc part
        // shows an error toast and does not navigate.
        adapter = MarketAdapter(emptyList()) { combineMarket ->
            val bundle = Bundle()

            // P2P markets are passed as they are
            if (combineMarket.p2p != null) {
                bundle.putSerializable("MARKET_OBJECT", combineMarket.p2p)
            }
            // OTC markets take their symbol from marketSymbol before being passed
            else if (combineMarket.otc != null) {
                // Changes the shared otc object in place, so the detail page gets marketSymbol in
                // the symbol field.
                combineMarket.otc.symbol = combineMarket.otc.marketSymbol

                bundle.putSerializable("MARKET_OBJECT", combineMarket.otc)
            } else {
                toast.showToast(ToastType.ERROR, "بازار فعال نیست")
                return@MarketAdapter
            }

            bundle.putSerializable("MARKET_TYPE", combineMarket.marketType)
            // chart_status is set only for P2P markets that carry a rabexChartStatus.
            combineMarket.p2p?.rabexChartStatus?.let { bundle.putString("chart_status", it) }

            findNavController().navigate(
                R.id.action_markets_fragment_to_market_detail_page_fragment, bundle
            )
        }

        requireBinding().marketList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CombineMarketListFragment.adapter
        }
    }


    /**
     * The first tap, with sortType null, picks PRICE; the next picks CHANGE, then PRICE again. The
     * list stays empty and loading until the sorted list comes back through uiState.
     */
    private fun sortByPriceOrChange() = with(requireBinding()) {
        setLoading(true)
        adapter?.clearItems()

        sortType = if (sortType == SortType.PRICE) SortType.CHANGE else SortType.PRICE
        viewModel.sortMarkets(sortType)
    }

    private fun sortByName() = with(requireBinding()) {
        setLoading(true)
        adapter?.clearItems()

        sortType = SortType.NAME
        viewModel.sortMarkets(sortType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = P2pMarketListBinding.inflate(inflater, container, false).apply {
            setLoading(true)
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unSubscribeAllTickers()

        // Reset so that a recreated view starts the price/change toggle at PRICE again.
        sortType = null
        requireBinding().marketList?.removeAllViews()
        adapter = null
        binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.subscribeAllTicker()
        viewModel.loadCombineMarkets()
        bindClickListeners()
        setupMarketList()


        // Re-filters the last loaded list on every change of the query in errorMessageFlow. Unlike
        // the uiState collector, this one also runs while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorMessageFlow.collect { query ->
                val filtered = filterMarkets(query)
                adapter?.setItems(filtered)
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    requireBinding().setLoading(state.isLoading)
                    allMarkets = state.marketList

                    // Reads the current query, so a reloaded or re-sorted list keeps the user's
                    // search applied.
                    val query = viewModel.errorMessageFlow.value
                    val filtered = filterMarkets(query)
                    adapter?.setItems(filtered)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tickerList.collect { tickerList ->
                if (!tickerList.isNullOrEmpty()) {
                    // Matches updates by symbol against the rows the adapter shows, so markets
                    // hidden by the query or the tab filter are skipped. Only the p2p part changes
                    // in place, and only that row is redrawn.
                    val currentList = adapter?.items ?: return@collect
                    tickerList.forEach { ticker ->
                        val marketItem = currentList.find { it.symbol == ticker.symbol }
                        marketItem?.let {
                            it.p2p?.apply {
                                price = ticker.close
                                priceChange = ticker.change
                                total = ticker.total
                            }
                            adapter?.notifyItemChanged(currentList.indexOf(it))
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.klineList.collect { klineList ->
                if (!klineList.isNullOrEmpty()) {
                    // Matches rows the same way as tickers, but kline data fills the otc buy, sell
                    // and change fields.
                    val currentList = adapter?.items ?: return@collect
                    klineList.forEach { kline ->
                        val marketItem = currentList.find { it.symbol == kline.symbol }
                        marketItem?.let {
                            // Update OTC specific fields
                            it.otc?.apply {
                                buyPrice = kline.priceBuy
                                sellPrice = kline.priceSell
                                priceChange = kline.priceChange
                            }
                            adapter?.notifyItemChanged(currentList.indexOf(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * The Fa-trimmed fields are compared with case kept; the other fields ignore case. For
     * example, the query "usdt" matches a market whose base is "USDT" through baseOrEmpty.
     */
    private fun filterMarkets(query: String): List<CombineMarketResponse> {
        val filtered = allMarkets.filter { combineItem ->
            val matchesSymbol = combineItem.baseFaOrEmpty.contains(query, ignoreCase = true)
                    || combineItem.quoteFaOrEmpty.contains(query, ignoreCase = true)
                    || combineItem.baseOrEmpty.contains(query, ignoreCase = true)
                    || combineItem.quoteOrEmpty.contains(query, ignoreCase = true)
                    || combineItem.symbolOrEmpty.contains(query, ignoreCase = true)
                    || combineItem.baseFaTrim.contains(query)
                    || combineItem.quoteFaTrim.contains(query)

            matchesSymbol
        }

        // Keeps pairs whose base or quote equals the code exactly. For example, USDT keeps both
        // BTC/USDT and USDT/TMN, so USDT/TMN shows in both the USDT and TOMAN tabs.
        return when (filterType) {
            MarketFilter.USDT -> filtered.filter { (it.base == "USDT" || it.quote == "USDT") }
            MarketFilter.TOMAN -> filtered.filter { (it.base == "TMN" || it.quote == "TMN") }
            else -> filtered
        }
    }

}
