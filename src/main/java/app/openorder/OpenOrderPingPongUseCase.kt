/*
 * Relays the integer counts from the open-order socket's observeCount stream unchanged, collecting
 * on the IO dispatcher; an upstream error is logged at info level and completes the flow instead
 * of propagating.
 */
package app.openorder

import android.util.Log
import app.socket.OpenOrderSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OpenOrderPingPongUseCase(private val openOrderService: OpenOrderSocket) {
    suspend operator fun invoke(): Flow<Int> = flow {
        openOrderService
            .observeCount()
            .catch {
                Log.i("open-order-socket", "receivePing: ${it.localizedMessage}")
            }
            .collect {
                emit(
                    it
                )
            }
    }.flowOn(Dispatchers.IO)
}
