/*
 * Keeps a paired ask/bid order book for one market. getOrderBook fills it once by request, and
 * stream updates keep it current after that. checkStreamConnection watches the connection phase.
 * On a change to connected, while canSubscribe holds, it listens for subscribe replies and sends a
 * depth subscription. A reply with id 2 starts a collector that rebuilds the rows from each
 * streamed book through updateOrderBook, which publishes the first 20 rows on orderBookFlow.
 * uiState carries the loading, success and error flags of the request path, and both paths rewrite
 * the shared orderBookList.
 */
package com.cyvatro.rabex.ui.nav.market.market_detail.order_book

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ConnectionPhase
import app.network.RequestResult
import app.orderbook2.OrderBookCalculator
import app.socket.MarketSocket
import app.stream.socket.StreamConnectionUseCase
import app.stream.socket.StreamOrderBookUseCase
import app.stream.socket.StreamSubscribeResponseUseCase
import com.cyvatro.rabex.data.model.order_book.DoubleOrderBook
import com.cyvatro.rabex.data.model.order_book.api.Ask
import com.cyvatro.rabex.data.model.order_book.api.Bid
import com.cyvatro.rabex.data.model.order_book.api.OrderBookResponseData
import com.cyvatro.rabex.data.model.subscribe.SubscribeModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.GetOrderBookUseCase

class DoubleOrderBookViewModel(
    private val getOrderBookUseCase: GetOrderBookUseCase,
    private val streamConnectionUseCase: StreamConnectionUseCase,
    private val streamOrderBookUseCase: StreamOrderBookUseCase,
    private val streamSubscribeResponseUseCase: StreamSubscribeResponseUseCase,
    private val streamService: MarketSocket,
    private val orderBookHelper: OrderBookCalculator) : ViewModel() {

    /**
     * Starts as null before any update, so collectors can tell "not loaded yet" apart from an
     * empty book set by clearOrderBookState or a failed request.
     */
    private val orderBookState = MutableStateFlow<List<DoubleOrderBook>?>(null)
    val orderBookFlow: StateFlow<List<DoubleOrderBook>?> = orderBookState.asStateFlow()
    /**
     * Holds every row of the latest book, not only the 20 that are published, and is cleared and
     * refilled on each updateOrderBook call.
     */
    val orderBookList = mutableListOf<DoubleOrderBook>()

    private val mutableUiState = MutableStateFlow(DoubleOrderBookUiState())
    val uiState: StateFlow<DoubleOrderBookUiState> = mutableUiState.asStateFlow()
    private var isSubscribed = false
    private var subscribeResponseJob: Job? = null
    private var orderBookJob: Job? = null

    /**
     * errorCode stays 0 unless a request fails, and data holds the rows shown for the request
     * path.
     */
    data class DoubleOrderBookUiState(
        val isSuccess: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorCode: Int? = 0,
        var data: List<DoubleOrderBook> = emptyList<DoubleOrderBook>().toList()
    )

    /**
     * Copies the list into state so later changes to the caller's list do not alter the stored UI
     * state.
     */
    fun updateOrderBookData(newData: List<DoubleOrderBook>) {
        mutableUiState.update { currentState ->
            currentState.copy(
                data = newData.toList()
            )
        }
    }

    /**
     * The symbol is lowercased and sent as one stream name with request id 2, which
     * observeSubscribeResponse matches. For example, "BTCUSDT" becomes "btcusdt@depth".
     */
    fun subscribeOrderBook(market: String) {
        canSubscribe = true
        viewModelScope.launch {
            val symbol = market.lowercase()
            val mapOfOrderBook = mutableListOf("$symbol@depth")
            val subscribe = SubscribeModel("SUBSCRIBE", mapOfOrderBook, 2)
            Log.i("stream-socket", "OrderBook Subscribed: $subscribe ")
            streamService.subscribe(subscribe)
        }
    }

    /**
     * Uses the same stream name and id 2 as subscribeOrderBook, so it targets the stream that call
     * opened.
     */
    fun unsubscribeOrderBook(market: String) {
        val symbol = market.lowercase()
        val mapOfOrderBook = mutableListOf("$symbol@depth")
        val subscribe = SubscribeModel("UNSUBSCRIBE", mapOfOrderBook, 2)
        streamService.unsubscribe(subscribe)
        canSubscribe = false
        Log.i("stream-socket", "OrderBook UnSubscribed: $subscribe ")
    }

    /**
     * Set to false by unsubscribeOrderBook. After that, reconnects no longer resubscribe until
     * subscribeOrderBook sets it again.
     */
    private var canSubscribe = true

    /**
     * distinctUntilChanged lets a repeated phase pass only once, so the branch runs on each change
     * of phase, not on every emission.
     */
    fun checkStreamConnection(symbol: String) {
        viewModelScope.launch {
            launch {
                streamConnectionUseCase.invoke()
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        // On connect, the reply observer is restarted before subscribing, so the
                        // reply to the new request is caught. Any other phase, or connected while
                        // canSubscribe is false, resets isSubscribed.
                        if (it == ConnectionPhase.CONNECTED && canSubscribe) {
                            observeSubscribeResponse()
                            // An empty symbol skips subscribing, though the reply observer is
                            // still started.
                            if (!isSubscribed && symbol.isNotEmpty()) {
                                subscribeOrderBook(symbol)
                            }
                        } else {
                            isSubscribed = false
                        }
                    }
            }
        }
    }

    fun clearOrderBookState() {
        orderBookState.value = emptyList()
    }

    /**
     * State is reset to loading with empty data before the request. On success, the rows are
     * rebuilt and the first 20 are copied into uiState. On failure, the book is emptied and the
     * error code is kept.
     */
    fun getOrderBook(symbol: String) {
        viewModelScope.launch {
            mutableUiState.update { currentState ->
                currentState.copy(
                    isLoading = true,
                    isSuccess = false,
                    isError = false,
                    errorCode = 0,
                    data = arrayListOf()
                )
            }
            when (val result = getOrderBookUseCase.getOrderBook(symbol)) {
                is RequestResult.Success -> {
                    updateOrderBook(result.data)
                    mutableUiState.update { currentState ->
                        currentState.copy(
                            isSuccess = true,
                            isLoading = false,
                            isError = false,
                            errorCode = 0,
                            data = orderBookList.take(20).toList()
                        )
                    }
                }

                is RequestResult.Failure -> {
                    orderBookState.value = emptyList()
                    mutableUiState.update { currentState ->
                        currentState.copy(
                            isError = true,
                            isLoading = false,
                            isSuccess = false,
                            errorCode = result.errorEntity.code,
                            data = arrayListOf()
                        )
                    }
                }
            }
        }
    }

    /**
     * Cancels the previous collector so only one reply observer runs. Each reply with id 2
     * restarts the book observer.
     */
    private fun observeSubscribeResponse() {
        subscribeResponseJob?.cancel()
        subscribeResponseJob = viewModelScope.launch {
            streamSubscribeResponseUseCase.invoke().collect {
                if (it?.id == 2) {
                    observeOrderBookList()
                }
            }
        }
    }

    /**
     * Cancels the previous collector so a streamed book is not applied twice.
     */
    private fun observeOrderBookList() {
        orderBookJob?.cancel()
        orderBookJob = viewModelScope.launch {
            streamOrderBookUseCase.invoke().collect {
                updateOrderBook(it.orderBookResponseData)
            }
        }
    }

    /**
     * Row i pairs ask i with bid i, and the shorter side is padded with placeholders. For example,
     * 3 asks and 5 bids give 5 rows, and rows 3 and 4 carry "--" asks. Depth percents come from
     * each side's extremes. If either side is null, no rows are built and an empty list is
     * published.
     */
    private fun updateOrderBook(data: OrderBookResponseData) {
        clearOrderBookState()
        orderBookList.clear()

        val askList = data.asks
        val bidList = data.bids
        val askExtremes = orderBookHelper.findAskExtremes(data)
        val bidExtremes = orderBookHelper.findBidExtremes(data)

        if (askList != null && bidList != null) {
            val maxSize = maxOf(askList.size, bidList.size)
            for (i in 0 until maxSize) {
                val safeAsk = askList.getOrElse(i) {
                    // A placeholder ask keeps the row count equal to the longer side.
                    Ask("--", null, "--", "--")

                }
                val safeBid = bidList.getOrElse(i) {
                    // default bid instance
                    Bid("--", null, "--", "--")
                }

                orderBookList.add(
                    DoubleOrderBook(
                        safeAsk.amount,
                        safeBid.amount,
                        safeAsk.price,
                        safeBid.price,
                        orderBookHelper.calculateAskDepthPercent
                            (
                            safeAsk.total,
                            askExtremes
                        ).toString(),
                        orderBookHelper.calculateBidDepthPercent
                            (
                            safeBid.total,
                            bidExtremes
                        ).toString(),
                    )
                )
            }
        }
        // Only the first 20 rows reach orderBookFlow.
        orderBookState.value = orderBookList.take(20).toList()
    }
}
