/*
 * Holds the state of a market detail screen: the selected market, a ticker list and kline loaded
 * once over REST, and a live ticker pushed from a stream socket. setSelectedMarket should run
 * before getOtcMarketTicker and checkStreamConnection, since both read the selected symbol. Each
 * CONNECTED phase restarts the acknowledgement collector and subscribes the selected symbol once
 * per connection. An acknowledgement with id 4 starts observeTicker, which fills _tickerFlow and
 * otcTickerState, while initStreamOtcMarketConnection patches prices into the kline that
 * getOtcMarketTicker loaded.
 */
package com.cyvatro.rabex.ui.nav.market.market_detail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.p2p.Market
import com.cyvatro.rabex.data.model.subscribe.SubscribeModel
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import app.domain.SocketConnectionUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import usecase.GetOrderBookUseCase as OrderBookUseCase
import p2pdomain.GetTickerUseCase as TickerUseCase
import app.network.ConnectionPhase
import app.network.RequestResult
import app.market.usecase.KlineFlowUseCase
import app.market.usecase.KlineUseCase
import app.socket.MarketSocket
import app.stream.socket.StreamConnectionUseCase
import app.stream.socket.StreamSubscribeResponseUseCase
import app.stream.socket.StreamTickerUseCase
import java.util.Locale

class MarketDetailsViewModel(
    private val getOrderBookUseCase: OrderBookUseCase,
    private val getTickerUseCase: TickerUseCase,
    private val streamTickerUseCase: StreamTickerUseCase,
    private val streamConnectionUseCase: StreamConnectionUseCase,
    private val streamService: MarketSocket,
    private val streamSubscribeResponseUseCase: StreamSubscribeResponseUseCase,
    private val otcMarketTickerUseCase: KlineUseCase,
    private val streamMarketUseCase: KlineFlowUseCase,
    private val socketConnectionUseCase: SocketConnectionUseCase,
) : ViewModel() {

    /**
     * Null until setSelectedMarket; getOtcMarketTicker and checkStreamConnection read its symbol
     * at the moment they run, not later.
     */
    private val _selectedMarketFlow = MutableStateFlow<Market?>(null)
    val selectedMarketFlow = _selectedMarketFlow.asStateFlow()

    private val _tickersFlow = MutableStateFlow<List<TickerResponseItem>?>(null)
    val tickersFlow = _tickersFlow.asStateFlow()

    private val _klineFlow = MutableStateFlow<KlineResponse?>(null)
    val klineFlow = _klineFlow.asStateFlow()

    private val _tickerFlow = MutableStateFlow<TickerResponseItem?>(null)
    val tickerFlow = _tickerFlow.asStateFlow()


    val otcTickerState: MutableStateFlow<TickerResponseItem?> = MutableStateFlow(null)
    val subscribedTickerState: MutableStateFlow<TickerResponseItem?> = MutableStateFlow(null)

    val otcKlineState: MutableStateFlow<KlineResponse?> = MutableStateFlow(null)
    val subscribedKlineState: MutableStateFlow<KlineResponse?> = MutableStateFlow(null)

    /***
     * All Market Ticket Request
     * **/
    fun getTickers() {
        viewModelScope.launch {
            when (val response = getTickerUseCase.invoke()) {
                is RequestResult.Success -> {
                    // An empty success keeps the previous list instead of clearing it.
                    if (response.data.isNotEmpty()) _tickersFlow.value = response.data
                }

                is RequestResult.Failure -> {
                    Log.i("getTicker", "ERROR MESSAGE: ${response.errorEntity.message}")
                }
            }
        }
    }


    fun getOtcMarketTicker() {
        viewModelScope.launch {
            when (val response = otcMarketTickerUseCase.fetchKlines()) {
                is RequestResult.Success -> {
                    val body = response.data
                    if (body.isNotEmpty()) {
                        // Keeps only the kline of the selected market; with no match this sets
                        // null, and the stream updates in initStreamOtcMarketConnection then leave
                        // it null.
                        _klineFlow.value = body.firstOrNull { it.symbol == _selectedMarketFlow.value?.symbol }
                    }
                }

                is RequestResult.Failure -> {
                    Log.i("getTicker", "ERROR MESSAGE: ${response.errorEntity.message}")
                }
            }
        }
    }

    // Whether the selected market's ticker was subscribed on the current connection
    private var connected = false
    fun checkStreamConnection() {
        viewModelScope.launch {
            launch {
                // Only phase changes pass, so repeated CONNECTED emissions do not subscribe again.
                streamConnectionUseCase.invoke()
                    .distinctUntilChanged { old, new ->
                        old == new
                    }.collect {
                        if (it == ConnectionPhase.CONNECTED) {
                            // Runs on every new CONNECTED phase; observeSubscribeResponse cancels
                            // its earlier collector, so one stays active.
                            observeSubscribeResponse()

                            // The flag becomes true even when no market is selected, so a market
                            // chosen later is not subscribed until the next reconnect.
                            if (!connected) {
                                _selectedMarketFlow.value?.symbol?.let { subscribeTicker(it) }
                                connected = true
                            }

                        } else {
                            // Any phase other than CONNECTED resets the flag, so the next
                            // connection subscribes again.
                            connected = false
                        }
                    }
            }
        }
    }

    fun subscribeTicker(symbol: String) {
        // Locale.ROOT keeps the lowercase result the same on every device locale; for example
        // "BTCUSDT" becomes "btcusdt@ticker@rabex".
        val streamList = mutableListOf("${symbol.lowercase(Locale.ROOT)}@ticker@rabex")
        // Id 4 is the value observeSubscribeResponse waits for before it starts observeTicker.
        val subModel = SubscribeModel("SUBSCRIBE", streamList, 4)

        viewModelScope.launch {
            streamService.subscribe(subModel)
            Log.i("stream-socket", "Ticker Subscribed: $subModel")
        }
    }

    fun unsubscribeTicker(symbol: String) {
        val streamList = mutableListOf("${symbol.lowercase(Locale.ROOT)}@ticker@rabex")
        // Uses the same id 4, so an acknowledgement of this request also restarts observeTicker.
        val subModel = SubscribeModel("UNSUBSCRIBE", streamList, 4)
        viewModelScope.launch {
            streamService.unsubscribe(subModel)
            Log.i("stream-socket", "Ticker UnSubscribed: $subModel ")
        }
    }

    private var subscribeResponseJob: Job? = null
    fun observeSubscribeResponse() {
        // Cancelling first keeps a single collector when this is called on each reconnect.
        subscribeResponseJob?.cancel()
        subscribeResponseJob = viewModelScope.launch {
            streamSubscribeResponseUseCase.invoke().collect {
                when (it?.id) {
                    // Null responses and every other id are ignored.
                    4 -> observeTicker()
                }
            }
        }
    }


    private var tickerJob: Job? = null
    fun observeTicker() {
        // Same single-job rule as the acknowledgement collector, so repeated acknowledgements do
        // not stack ticker collectors.
        tickerJob?.cancel()
        tickerJob = viewModelScope.launch {
            // Frames whose last close price is unchanged are dropped, even when other fields such
            // as high or low price moved.
            streamTickerUseCase.invoke().filterNotNull().distinctUntilChanged { old, new ->
                old.data.lastClosePrice == new.data.lastClosePrice
            }.collect {
                // Maps the stream payload into the REST ticker shape and turns the numeric time
                // into a string.
                _tickerFlow.value = TickerResponseItem(
                    it.data.priceChange,
                    it.data.lastClosePrice,
                    it.data.highPrice,
                    it.data.lowPrice,
                    it.data.openPrice,
                    it.data.symbol,
                    it.data.time.toString(),
                    it.data.total,
                    it.data.universalPrice,
                    it.data.value,
                )
                // Mirrors the same item, so both flows always hold the latest streamed ticker.
                otcTickerState.value = _tickerFlow.value
            }
        }
    }

    fun setSelectedMarket(market: Market) {
        _selectedMarketFlow.value = market
    }

    /**
     * Puts every flow back to null, including the selected market, so the stream callbacks no
     * longer match any symbol until a market is selected again.
     */
    fun clearState() {
        _selectedMarketFlow.value = null
        _tickersFlow.value = null
        _klineFlow.value = null
        _tickerFlow.value = null
        otcTickerState.value = null
        otcKlineState.value = null
        subscribedKlineState.value = null
        subscribedTickerState.value = null
        onCleared()
    }

    fun initStreamOtcMarketConnection() {
        viewModelScope.launch {
            launch {
                // collectLatest drops work on an older emission when a newer one arrives.
                streamMarketUseCase.observeKlines().collectLatest {
                    when (it) {
                        is RequestResult.Success -> {
                            // Matches against the symbol of the loaded kline rather than the
                            // selected market, so nothing happens before getOtcMarketTicker has
                            // succeeded.
                            val kline = it.data.firstOrNull { i ->
                                i.symbol == _klineFlow.value?.symbol
                            }
                            // Only priceChange, priceBuy and priceSell change; the other kline
                            // fields keep their REST values, and failures are ignored.
                            if (kline != null) {
                                // Apply the streamed prices of the current market's kline
                                _klineFlow.update { marketTicker ->
                                    marketTicker?.copy(
                                        priceChange = kline.priceChange,
                                        priceBuy = kline.priceBuy,
                                        priceSell = kline.priceSell,
                                    )
                                }
                            }
                        }

                        is RequestResult.Failure -> Unit
                    }
                }
            }
        }
    }

}
