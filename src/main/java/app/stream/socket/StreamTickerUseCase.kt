/*
 * Exposes the market socket's ticker updates as a cold flow whose collection runs on the IO
 * dispatcher. Each collection starts its own observation and forwards every update through a
 * private collector into the outer flow.
 */
package app.stream.socket

import android.util.Log
import app.socket.MarketSocket
import com.cyvatro.rabex.data.model.ticker.socket.TickerSocketResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamTickerUseCase (private val streamService: MarketSocket) {
    // Re-emits socket ticker updates on the IO dispatcher; upstream errors are only logged.
    suspend operator fun invoke(): Flow<TickerSocketResponse?> = flow {
        val collector = TickerCollector(this)
        // An upstream error is logged at info level and then ends the flow normally. Downstream
        // collectors see completion, not an exception.
        streamService.observeTicker()
            .catch { Log.i("stream-socket", "Ticker error: ${it.localizedMessage}") }
            .collect(collector)
    }.flowOn(Dispatchers.IO)

    private class TickerCollector(private val collector: FlowCollector<TickerSocketResponse>)
        : FlowCollector<TickerSocketResponse> {
        override suspend fun emit(value: TickerSocketResponse) {
            emitResponse(value)
        }

        suspend fun emitResponse(response: TickerSocketResponse) {
            collector.emit(response)
        }
    }
}
