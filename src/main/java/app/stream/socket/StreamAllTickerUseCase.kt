/*
 * Relays every ticker-list message from the socket unchanged as a cold flow whose upstream
 * collection runs on the IO dispatcher.
 */
package app.stream.socket

import android.util.Log
import app.socket.MarketSocket
import com.cyvatro.rabex.data.model.ticker.socket.TickerListSocketResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamAllTickerUseCase(
    private val streamService: MarketSocket
) {

    suspend operator fun invoke(): Flow<TickerListSocketResponse> = flow {
        streamService.observeTickerList()
            .catch {
                Log.i("stream-socket", "Tickers error: ${it.localizedMessage}")
            }.collect {
                emit(it)
            }

    }.flowOn(Dispatchers.IO)

}
