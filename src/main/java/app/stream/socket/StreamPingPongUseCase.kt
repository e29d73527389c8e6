/*
 * Re-emits each integer from the socket's count stream as a cold flow collected upstream on the IO
 * dispatcher.
 */
package app.stream.socket

import android.util.Log
import app.socket.MarketSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamPingPongUseCase(private val streamService: MarketSocket) {

    suspend operator fun invoke(): Flow<Int> = flow {
        streamService.observeCount()
            .catch {
                Log.i("stream-socket", "error receivePing: ${it.localizedMessage}")
            }.collect {
                emit(it)
            }

    }.flowOn(Dispatchers.IO)

}
