/*
 * Keeps the market page's combined market list and feeds live prices into it. On creation it
 * watches the socket connection and the kline stream. On each connect, until tickers are
 * unsubscribed, it first listens for subscribe answers and then subscribes to all tickers; an
 * answer with id 1 starts the ticker collector. Ticker and kline batches change the p2p and otc
 * prices of matching markets in place and are also republished as their own lists.
 * loadCombineMarkets shows the stored list, or fetches one when none is stored, then saves or
 * updates the store and sorts the result by arrangement.
 */
package com.cyvatro.rabex.ui.nav.market.market_page

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.market.CombineMarketListFragment
import app.market.MarketPageUiState
import app.market.usecase.CombinedMarketsUseCase
import app.market.usecase.KlineFlowUseCase
import app.network.ConnectionPhase
import app.network.RequestResult
import app.socket.MarketSocket
import app.stream.socket.StreamAllTickerUseCase
import app.stream.socket.StreamConnectionUseCase
import app.stream.socket.StreamSubscribeResponseUseCase
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.MarketType
import com.cyvatro.rabex.data.model.subscribe.SubscribeModel
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import torterex.GetCombinedMarketsUseCase
import torterex.SaveCombinedMarketsUseCase
import torterex.UpdateMarketsUseCase

class MarketPageViewModel(
    private val streamAllTickerUseCase: StreamAllTickerUseCase,
    private val streamSubscribeResponseUseCase: StreamSubscribeResponseUseCase,
    private val streamConnectionUseCase: StreamConnectionUseCase,
    private val streamService: MarketSocket,
    private val streamMarketUseCase: KlineFlowUseCase,
    private val getCombineMarketUseCase: CombinedMarketsUseCase,
    private val getLocalCombineMarketsUseCase: GetCombinedMarketsUseCase,
    private val insertLocalCombineMarketsUseCase: SaveCombinedMarketsUseCase,
    private val updateLocalCombineMarketUseCase: UpdateMarketsUseCase
) : ViewModel() {
    private var isLoading = false

    /**
     * Stays true until unSubscribeAllTickers runs; while true, each CONNECTED phase triggers a new
     * ticker subscription.
     */
    private var isLoadingState: Boolean = true

    private var errorMessage: String = ""
    /**
     * Starts from errorMessage; setQuery writes into this flow, never into errorMessage itself.
     */
    private val errorMessageState = MutableStateFlow(errorMessage)
    val errorMessageFlow = errorMessageState.asStateFlow()

    /**
     * Null until the first ticker batch arrives; each batch replaces the whole list.
     */
    private val mutableTickerList = MutableStateFlow<List<TickerResponseItem>?>(null)
    val tickerList = mutableTickerList.asStateFlow()

    private val mutableKlineList = MutableStateFlow<List<KlineResponse>?>(null)
    val klineList = mutableKlineList.asStateFlow()

    private val mutableUiState = MutableStateFlow(MarketPageUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Kept so that observeSubscribeResponse and observeAllTicker return early while their
     * collector is still active, so each stream is collected only once.
     */
    private var subscribeResponseJob: Job? = null
    private var allTickerJob: Job? = null

    init {
        initStreamConnection()
        initStreamOtcMarketConnection()
    }

    /**
     * isUpdate picks how the fetched list is stored: true updates markets already saved, false
     * saves them as new. On failure the shown list stays as it was and only the flags change.
     */
    private fun getCombineMarketsFromNetWork(isUpdate: Boolean) {
        mutableUiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            when (val result = getCombineMarketUseCase.fetchCombinedMarkets()) {
                is RequestResult.Success -> {
                    val list = result.data
                    // The fetched markets carry no bookmarks: those of the cached list are kept by id,
                    // as the stored list is replaced below.
                    val bookmarked = uiState.value.marketList.filter { it.isBookmark }.map { it.id }
                    list.forEach { if (it.id in bookmarked) it.isBookmark = true }
                    // Type and index are set on the fetched objects before publishing, so position
                    // records the order the server returned, not any later sort order.
                    setMarketTypes(list)
                    setPositions(list)
                    mutableUiState.update { it.copy(marketList = list, isLoading = false, isSuccess = true) }
                    sortMarkets(CombineMarketListFragment.SortType.ARRANGMENT)
                    // sortedWith builds a new list, so the list stored here keeps the fetched
                    // order, with positions 0, 1, 2 and so on.
                    if (isUpdate) updateLocalCombineMarketUseCase.updateMarkets(list)
                    else insertLocalCombineMarketsUseCase.saveMarkets(list)

                }
                is RequestResult.Failure -> {
                    mutableUiState.update { it.copy(isLoading = false, isSuccess = false) }

                }
            }
        }
    }

    // A market missing one side is marked as the other side only.
    private fun setMarketTypes(list: List<CombineMarketResponse>) {
        // p2p is tested first, so a market with neither side gets OTC.
        list.forEach {
            if (it.p2p == null) it.marketType = MarketType.OTC
            else if (it.otc == null) it.marketType = MarketType.P2P
            else it.marketType = MarketType.BOTH
        }
    }

    private fun setPositions(list: List<CombineMarketResponse>) {
        val size = list.size

        // For an empty list the range 0..-1 is empty and nothing runs; three markets get positions
        // 0, 1 and 2.
        for (i in 0..size - 1) {
            list[i].position = i
        }
    }

    private fun loadCombineMarketsFromLocal(list: List<CombineMarketResponse>) {
        // The loading flag is set before the coroutine starts, so observers see loading at once.
        mutableUiState.value = mutableUiState.value.copy(isLoading = true)
        viewModelScope.launch {
            try {
                mutableUiState.value = uiState.value.copy(marketList = list, isLoading = false, isSuccess = true)
                // The cached list is shown first, then refreshed from the network.
                getCombineMarketsFromNetWork(true)
            } catch (e: Exception) {
                mutableUiState.value = uiState.value.copy(isLoading = false, isSuccess = false)
            }
        }
    }

    fun subscribeAllTicker() {
        // Id 1 is the id observeSubscribeResponse waits for before it starts collecting tickers.
        val subscribeModel = SubscribeModel(
            method = "SUBSCRIBE", params = mutableListOf("!all@ticker@rabex"), id = 1
        )
        viewModelScope.launch {
            streamService.subscribe(subscribeModel)
            Log.i("MarketPageLog", "All Tickers Subscribed: $subscribeModel ")

        }
    }

    fun unSubscribeAllTickers() {
        val subscribeModel = SubscribeModel(
            method = "UNSUBSCRIBE", params = mutableListOf("!all@ticker@rabex"), id = 1
        )
        // Clearing this stops initStreamConnection from subscribing again on later connects.
        isLoadingState = false
        viewModelScope.launch {
            streamService.unsubscribe(subscribeModel)
        }
    }

    fun setQuery(query: String) {
        errorMessageState.update { query }
    }

    private fun initStreamConnection() {
        viewModelScope.launch {
            launch {
                // distinctUntilChanged drops repeated phases, so staying connected does not
                // resubscribe; a new CONNECTED after any other phase does.
                streamConnectionUseCase.invoke().distinctUntilChanged().collect { connectionState ->
                    if (connectionState == ConnectionPhase.CONNECTED && isLoadingState) {
                        // The answer is listened for before the request goes out, or a quick answer is missed.
                        observeSubscribeResponse()
                        subscribeAllTicker()
                    } else isLoading = false
                }
            }

        }
    }

    private fun initStreamOtcMarketConnection() {
        viewModelScope.launch {
            launch {
                // Failed results are ignored, and the last kline list stays published.
                streamMarketUseCase.observeKlines().collectLatest { result ->
                    if (result is RequestResult.Success) {
                        val list = mutableListOf<KlineResponse>()
                        val klines = result.data

                        Log.i("MarketPageLog", klines.toString())
                        for (i in 0..klines.size - 1) {
                            // Prices are written into the otc part of the market with the same
                            // symbol inside the current state. uiState emits nothing for this
                            // change; only klineList does. Klines with no matching market are
                            // still added to the list.
                            mutableUiState.value.marketList!!.firstOrNull { it.symbol == klines[i].symbol }?.otc?.apply {
                                buyPrice = klines[i].priceBuy
                                sellPrice = klines[i].priceSell
                                priceChange = klines[i].priceChange
                            }
                            list.add(klines[i])

                        }
                        mutableKlineList.value = list
                    }
                }

            }
        }
    }

    fun loadCombineMarkets() {
        viewModelScope.launch {
            // An empty store leads to a fetch that saves the markets as new. Otherwise the stored
            // list is shown and then refreshed with an update.
            val list = getLocalCombineMarketsUseCase.invoke()
            if (list.isEmpty()) getCombineMarketsFromNetWork(false)
            else loadCombineMarketsFromLocal(list)
        }
    }

    private fun observeAllTicker() {
        if (allTickerJob?.isActive == true) return
        allTickerJob = viewModelScope.launch {
            streamAllTickerUseCase.invoke().collect { response ->
                val list = mutableListOf<TickerResponseItem>()
                val data = response.data
                for (i in 0..data.size - 1) {
                    // As with klines, the p2p prices of the matching market are changed in place.
                    // Only tickerList emits a new value.
                    mutableUiState.value.marketList!!.firstOrNull { it.symbol == data[i].symbol }?.p2p?.apply {
                        price = data[i].lastClosePrice
                        priceChange = data[i].priceChange
                    }
                    // Each entry is wrapped in a new TickerResponseItem built from the raw ticker
                    // data.
                    list.add(TickerResponseItem(data[i]))
                }
                mutableTickerList.value = list
                Log.i("MarketPageLog", "observeAllTicker ${response.data}")

            }
        }
    }


    private fun observeSubscribeResponse() {
        if (subscribeResponseJob?.isActive == true) return
        subscribeResponseJob = viewModelScope.launch {
            streamSubscribeResponseUseCase.invoke().collect { response ->
                if (response?.id == 1) observeAllTicker()
            }
        }
    }

    fun sortMarkets(sortType: CombineMarketListFragment.SortType?) {
        viewModelScope.launch {
            val list = when (sortType) {
                // Sorts in descending order by change, taken from p2p when present, else from otc.
                // compareValues puts nulls first, so reversing puts them last: changes 2, null, 5
                // become 5, 2, null.
                CombineMarketListFragment.SortType.CHANGE -> mutableUiState.value.marketList!!.sortedWith { o1, o2 ->
                    compareValues(
                        if (o1.p2p != null) o1.p2p!!.priceChange else o1.otc?.priceChange,
                        if (o2.p2p != null) o2.p2p!!.priceChange else o2.otc?.priceChange
                    )
                }.reversed()

                // Uses the same descending order by price, taking the average otc price for
                // markets without p2p.
                CombineMarketListFragment.SortType.PRICE -> mutableUiState.value.marketList!!.sortedWith { o1, o2 ->
                    compareValues(
                        if (o1.p2p != null) o1.p2p!!.price?.toDouble() else o1.otc?.getAverageOtcPrice()?.toDouble(),
                        if (o2.p2p != null) o2.p2p!!.price?.toDouble() else o2.otc?.getAverageOtcPrice()?.toDouble()
                    )
                }.reversed()

                // Sorts in ascending order by baseFaOrEmpty.
                CombineMarketListFragment.SortType.NAME -> mutableUiState.value.marketList!!.sortedWith { o1, o2 ->
                    compareValues(
                        o1.baseFaOrEmpty,
                        o2.baseFaOrEmpty
                    )
                }

                // Sorts in ascending order by arrangement; the else branch below gives the same
                // order for a null sort type.
                CombineMarketListFragment.SortType.ARRANGMENT -> mutableUiState.value.marketList!!.sortedWith { o1, o2 ->
                    compareValues(
                        o1.arrangement,
                        o2.arrangement
                    )
                }

                else -> mutableUiState.value.marketList!!.sortedWith { o1, o2 ->
                    compareValues(
                        o1.arrangement,
                        o2.arrangement
                    )
                }
            }
            // The whole state is rebuilt: any field not passed here takes its constructor default
            // instead of its current value.
            mutableUiState.update { MarketPageUiState(list, isLoading = false, isSuccess = true) }
        }

    }

}
