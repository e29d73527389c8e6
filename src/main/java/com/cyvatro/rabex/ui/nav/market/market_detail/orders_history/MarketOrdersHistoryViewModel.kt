/*
 * Keeps a newest-first list of aggregated trades for one market symbol, each colored by price
 * direction. A REST snapshot fills the list and replaces it whole, and live socket trades are
 * added at the head. initStreamConnection watches the connection phase, and on CONNECTED it sends
 * a SUBSCRIBE with id 3. Live trades are collected only after a subscribe response carrying that
 * id arrives. The flags isStreaming and aggTradesSubscribed are shared by these methods and decide
 * whether a reconnect subscribes again.
 */
package com.cyvatro.rabex.ui.nav.market.market_detail.orders_history

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.p2p.AggTradeResponse
import com.cyvatro.rabex.data.model.subscribe.SubscribeModel
import market.MarketOrderViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import mi.GetAggTradesUseCase
import app.stream.socket.StreamAggTradeUseCase
import app.stream.socket.StreamConnectionUseCase
import app.stream.socket.StreamSubscribeResponseUseCase
import app.common.parseDoubleSafe
import app.network.ConnectionPhase
import app.network.RequestResult
import app.socket.MarketSocket

class MarketOrdersHistoryViewModel(
    private val aggTradesUseCase: GetAggTradesUseCase,
    private val streamConnectionUseCase: StreamConnectionUseCase,
    private val streamService: MarketSocket,
    private val streamSubscribeResponseUseCase: StreamSubscribeResponseUseCase,
    private val streamAggTradeUseCase: StreamAggTradeUseCase
) : ViewModel() {

    private val aggTradesState = MutableStateFlow(MarketOrderViewModel())
    val aggTrades: StateFlow<MarketOrderViewModel> = aggTradesState.asStateFlow()
    private var isStreaming = true
    /**
     * Stops a repeated CONNECTED from sending a second SUBSCRIBE; it is cleared on any other phase
     * so a reconnect subscribes again.
     */
    private var aggTradesSubscribed = false
    /**
     * The symbol from the last initStreamConnection call, kept so that switching symbols can
     * unsubscribe the old one.
     */
    private var streamSymbol: String? = null
    private var connectionJob: Job? = null
    private var subscribeResponseJob: Job? = null
    private var aggTradeJob: Job? = null

    fun subscribeAggTrade(symbol: String) {
        // observeSubscribeResponse matches a response against this same id before it starts
        // collecting trades.
        val id = 3
        // For example "BTCUSDT" becomes "btcusdt@aggTrade".
        val streams = mutableListOf("${symbol.lowercase()}@aggTrade")
        val subscribeModel = SubscribeModel(
            method = "SUBSCRIBE",
            params = streams,
            id = id
        )

        isStreaming = true
        viewModelScope.launch {
            streamService.subscribe(subscribeModel)
            Log.i("jdoe", "aggTrade Subscribed: $subscribeModel ")
        }
    }

    fun unsubscribeAggTrade(symbol: String) {
        val id = 3
        val streams = mutableListOf("${symbol.lowercase()}@aggTrade")
        val subscribeModel = SubscribeModel(
            method = "UNSUBSCRIBE",
            params = streams,
            id = id
        )

        streamService.unsubscribe(subscribeModel)
        // After an unsubscribe, a later CONNECTED phase no longer resubscribes until streaming is
        // started again.
        isStreaming = false
        aggTradesSubscribed = false
    }

    fun addAggTrade(item: AggTradeResponse) {
        val currentData = aggTradesState.value
        val newList = currentData.trades.toMutableList()
        // Duplicates are judged by equals; if an equal trade is already present, the state is left
        // unchanged and nothing is emitted.
        if (!newList.contains(item)) {
            // Index 0 is the newest trade, and assigning a copied model makes the StateFlow emit.
            newList.add(0, item)
            val updatedData = currentData.copy(trades = newList)
            aggTradesState.value = updatedData
        }
    }

    private fun getPriceColor(newPrice: String): Int {
        // With no earlier trade the price counts as rising, as for the oldest trade in a list
        val prevTrade = aggTradesState.value.trades.firstOrNull()
            ?: return R.color.new_color_success_100
        val prevPrice = prevTrade.price
        // Compares against the current newest trade, and an equal price counts as rising: 10.0
        // after 10.0 gets the success color.
        return if (newPrice.parseDoubleSafe() >= prevPrice.parseDoubleSafe()) {
            R.color.new_color_success_100
        } else {
            R.color.decrease_rate_color
        }
    }

    private fun applyPriceColors(marketTrades: List<AggTradeResponse>) {
        // The list is newest first, so walking from the last index lets each trade compare with
        // the one just before it in time, whose color is already set. Prices [9, 10, 10] give
        // index 2 success, index 1 success (equal, so it copies index 2), and index 0 decrease.
        // Colors are written into the items in place.
        for (i in marketTrades.size - 1 downTo 0) {
            val current = marketTrades[i]
            if (i == marketTrades.size - 1) {
                current.color = R.color.new_color_success_100
            } else {
                val currentPrice = current.price.parseDoubleSafe()
                val previousPrice = marketTrades[i + 1].price.parseDoubleSafe()

                current.color = when {
                    currentPrice > previousPrice -> R.color.new_color_success_100
                    currentPrice == previousPrice -> marketTrades[i + 1].color
                    else -> R.color.decrease_rate_color
                }
            }
        }
    }

    fun fetchAggTrades(symbols: String) {
        viewModelScope.launch {
            // Both branches replace the whole state, so any live trades added before the result
            // arrives are dropped.
            when (val resource = aggTradesUseCase.execute(symbols)) {
                is RequestResult.Success -> {
                    applyPriceColors(resource.data)
                    val aggTrades = resource.data.toMutableList()
                    aggTradesState.value = MarketOrderViewModel(
                        true,
                        false,
                        aggTrades,
                    )
                }

                is RequestResult.Failure -> {
                    val errorCode: Int = resource.errorEntity.code
                    aggTradesState.value = MarketOrderViewModel(
                        false,
                        false,
                        mutableListOf(),
                        errorCode
                    )
                }
            }
        }
    }

    fun initStreamConnection(symbol: String) {
        // Cancelling the previous job also cancels its child collector, so only one connection
        // watcher runs.
        connectionJob?.cancel()
        if (symbol != streamSymbol) {
            if (aggTradesSubscribed) streamSymbol?.let { unsubscribeAggTrade(it) }
            aggTradesSubscribed = false
        }
        isStreaming = true
        streamSymbol = symbol
        connectionJob = viewModelScope.launch {
            launch {
                // distinctUntilChanged keeps a repeated phase from triggering the branch again.
                streamConnectionUseCase.invoke()
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { streamStatus ->
                        when {
                            streamStatus == ConnectionPhase.CONNECTED && isStreaming -> {
                                if (!aggTradesSubscribed) {
                                    // The flag is set before subscribing so a later duplicate
                                    // CONNECTED cannot send a second request.
                                    aggTradesSubscribed = true
                                    subscribeAggTrade(symbol)
                                    observeSubscribeResponse()
                                }
                            }

                            else -> {
                                // This covers any phase other than CONNECTED, and also CONNECTED
                                // while streaming is off.
                                aggTradesSubscribed = false
                            }
                        }
                    }
            }
        }
    }

    private fun observeAggTrade() {
        // Each acknowledgement restarts this collector, so collectors do not stack up.
        aggTradeJob?.cancel()
        aggTradeJob = viewModelScope.launch {
            streamAggTradeUseCase.invoke()
                .distinctUntilChanged { old, new -> old == new }
                .collect {
                    Log.i("jdoe", it.toString())
                    addAggTrade(
                        AggTradeResponse(
                            time = it.time,
                            price = it.price,
                            quantity = it.quantity,
                            color = getPriceColor(it.price)
                        )
                    )
                }
        }
    }

    private fun observeSubscribeResponse() {
        subscribeResponseJob?.cancel()
        subscribeResponseJob = viewModelScope.launch {
            streamSubscribeResponseUseCase.invoke().collect { subscribeResponse ->
                if (subscribeResponse?.id == 3) {
                    observeAggTrade()
                }
            }
        }
    }

}
