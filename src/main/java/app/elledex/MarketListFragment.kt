/*
 * Shows a searchable, sorted list of markets whose data comes from a P2pTradeViewModel shared by
 * everything under the p2p_trade_nav back stack entry. Four collectors feed the adapter. The
 * market list and the search query rebuild its items through filterMarkets and sort them by
 * arrangement. Ticker and kline updates change prices in place on matching rows and refresh only
 * those rows. Taps go to onItemClick; before a non-OTC market is reported, the previously selected
 * symbol's ticker and order book are dropped.
 */
package app.elledex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.P2pMarketBaseBinding
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.MarketType
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel
import elledex.MarketListAdapter
import kotlinx.coroutines.launch
import java.util.Locale

class MarketListFragment(
    private val onItemClick: (CombineMarketResponse) -> Unit = {},
    private val filterType: MarketFilter = MarketFilter.ALL) : HiltMarketFragment() {

    // Resolved on first use, so the fragment must then be in a NavController whose back stack
    // holds p2p_trade_nav; otherwise getBackStackEntry throws.
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.p2p_trade_nav)
    }

    // Scoped to the nav graph entry rather than this fragment, so every screen in the graph sees
    // the same flows and selection.
    private val viewModel: P2pTradeViewModel by createViewModelLazy(
        P2pTradeViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), backStackEntry)
        })


    private var _binding: P2pMarketBaseBinding? = null
    // Only valid between onCreateView and onDestroyView; reading it outside that window throws.
    private val binding get() = _binding!!
    // Null before setupAdapter and after onDestroyView; every use goes through a safe call, so
    // updates in those windows are dropped.
    private var adapter: MarketListAdapter? = null
    // Last unfiltered list from combineMarketStateFlow, kept so that a new query can be filtered
    // again without waiting for fresh market data.
    private var marketList = emptyList<CombineMarketResponse>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_p2p_market_list_in_bottom_sheet, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The collectors run in the view's lifecycleScope and stop with the view; a null adapter
        // turns any late updates into no-ops.
        adapter = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the rows from the stored list and the current query, which also fills an
        // adapter that was created after earlier emissions had already been ignored.
        adapter?.setItems(filterMarkets(viewModel.searchQueryFlow.value).sortedBy { it.arrangement })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchQueryFlow.collect { filter ->
                adapter?.setItems(filterMarkets(filter).sortedBy { it.arrangement })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.combineMarketStateFlow.collect { combineMarketUiState ->
                this@MarketListFragment.marketList = combineMarketUiState.marketList
                adapter?.setItems(filterMarkets(viewModel.searchQueryFlow.value).sortedBy { it.arrangement })
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.allTickersFlow.collect { tickerList ->
                if (tickerList.isNullOrEmpty()) return@collect
                // Works on the adapter's filtered items, so tickers for markets that are not shown
                // are skipped.
                val markets = adapter?.items ?: return@collect
                tickerList.forEach { ticker ->
                    val market = markets.find { it.symbol == ticker.symbol } ?: return@forEach
                    // Only a changed close price writes values and rebinds the row, e.g. close 105
                    // against a shown 100 sets price 105 plus its change.
                    if (market.p2p?.price != ticker.close) {
                        market.p2p?.price = ticker.close
                        market.p2p?.priceChange = ticker.change
                        val index = markets.indexOf(market)
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.klinesFlow.collect { klineList ->
                if (klineList.isNullOrEmpty()) return@collect
                val markets = adapter?.items ?: return@collect
                klineList.forEach { kline ->
                    val market = markets.find { it.symbol == kline.symbol } ?: return@forEach
                    // Either side differing is enough: a sell price moving from 50 to 51 with buy
                    // unchanged still rewrites buy, sell and priceChange.
                    if (market.otc?.buyPrice != kline.priceBuy || market.otc!!.sellPrice != kline.priceSell) {
                        market.otc?.buyPrice = kline.priceBuy
                        market.otc?.sellPrice = kline.priceSell
                        market.otc?.priceChange = kline.priceChange
                        val index = markets.indexOf(market)
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        // Runs after the collectors are launched; any value they receive before this line only
        // updates marketList.
        setupAdapter()
    }

    private fun filterMarkets(filter: String): List<CombineMarketResponse> {
        val filteredList =
            marketList.filter {
                // Symbol must equal the query ignoring case, while the other fields use
                // case-sensitive substring checks. So "btc" matches symbol "BTC", but "bt" matches
                // only through the name fields. An empty query matches every market because the
                // trimmed fields are non-null.
                it.symbol.equals(filter, true) ||
                    it.baseFa?.contains(filter) == true ||
                    it.base?.contains(filter) == true ||
                    it.quote?.contains(filter) == true ||
                    it.quoteFa?.contains(filter) == true ||
                    it.quoteFaTrim.contains(filter) ||
                    it.baseFaTrim.contains(filter)
            }
        return when (filterType) {
            MarketFilter.ALL -> filteredList
            // BOTH markets count as P2P too.
            MarketFilter.P2P -> filteredList.filter { it.marketType == MarketType.P2P || it.marketType == MarketType.BOTH }
            MarketFilter.FAVORITES -> filteredList.filter { it.isBookmark }
        }
    }

    private fun setupAdapter() {
        adapter =
            MarketListAdapter(
                items = emptyList(),
                onItemClickAction = { market ->
                    if (market.marketType == MarketType.OTC) {
                        onItemClick(market)
                    } else {
                        val previousSymbol = viewModel.selectedMarketFlow.value?.symbol
                        // Switching to another market drops the previous market's subscriptions
                        previousSymbol?.let {
                            // Re-tapping the selected market keeps its subscriptions.
                            if (market.symbol != it) {
                                viewModel.resetTicker()
                                // Locale.ROOT keeps the lowercase symbol independent of the device
                                // locale.
                                viewModel.unSubscribeTicker(it.lowercase(Locale.ROOT))
                                viewModel.unSubscribeOrderBook(it.lowercase(Locale.ROOT))
                            }
                        }
                        onItemClick(market)
                    }
                },
                onBookmarkClickAction = { market, i ->
                    market.isBookmark = !market.isBookmark
                    viewModel.updateMarketBookMarkStatusUseCase(market.id, isFavourite = market.isBookmark)
                    adapter?.notifyItemChanged(i)
                }
            )

        binding.marketList.adapter = adapter
        binding.marketList.layoutManager = LinearLayoutManager(requireContext())
    }

}
