/*
 * Exposes the market socket's subscribe results as a cold flow. Each collection starts a fresh
 * observation, and every response passes through a private collector into the outer flow's
 * collector.
 */
package app.stream.socket

import app.socket.MarketSocket
import com.cyvatro.rabex.data.model.subscribe.SubscribeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamSubscribeResponseUseCase(private val streamService: MarketSocket) {
    // Re-emits socket subscribe responses on the IO dispatcher; upstream errors are swallowed.
    suspend operator fun invoke(): Flow<SubscribeResponse?> = flow {
        val collector = SubscribeCollector(this)
        // After an upstream error, the empty catch ends the flow normally. Collectors therefore
        // see completion rather than an exception, and nothing is logged.
        streamService.observeSubscribeResult()
            .catch { }
            .collect(collector)
    }.flowOn(Dispatchers.IO)

    private class SubscribeCollector(private val collector: FlowCollector<SubscribeResponse>)
        : FlowCollector<SubscribeResponse> {
        override suspend fun emit(value: SubscribeResponse) {
            emitResponse(value)
        }

        suspend fun emitResponse(response: SubscribeResponse) {
            collector.emit(response)
        }
    }
}
