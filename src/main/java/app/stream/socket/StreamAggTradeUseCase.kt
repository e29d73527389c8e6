/*
 * Turns the socket's aggregate-trade messages into a cold flow that emits only each message's data
 * payload, and runs the upstream collection on the IO dispatcher.
 */
package app.stream.socket

import android.util.Log
import app.socket.MarketSocket
import com.cyvatro.rabex.data.model.AggTradeSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamAggTradeUseCase(
    private val streamService: MarketSocket
) {

    suspend operator fun invoke(): Flow<AggTradeSocket> = flow {
        streamService.observeAggTrades()
            .catch {
                Log.i("stream-socket", "AggTrade error: ${it.localizedMessage}")
            }.collect {
                emit(it.data)
            }

    }.flowOn(Dispatchers.IO)

}
