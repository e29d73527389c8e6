/*
 * Passes each order-book socket message through unchanged as a cold flow whose upstream collection
 * runs on the IO dispatcher.
 */
package app.stream.socket

import android.util.Log
import app.socket.MarketSocket
import com.cyvatro.rabex.data.model.order_book.socket.OrderBookSocketResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamOrderBookUseCase(
    private val streamService: MarketSocket
) {

    suspend operator fun invoke(): Flow<OrderBookSocketResponse> = flow {
        streamService.observeOrderBook()
            .catch {
                Log.i("stream-socket", "orderBooks error: ${it.localizedMessage}")
            }.collect {
                emit(it)
            }

    }.flowOn(Dispatchers.IO)

}
