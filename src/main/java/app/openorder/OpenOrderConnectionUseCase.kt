/*
 * Turns the open-order socket's event stream into ConnectionStatus values. invoke builds a cold
 * flow that collects observeStatus, maps each event through handleEvent and re-emits the result,
 * all on the IO dispatcher. An upstream error is logged at info level and then ends the stream
 * quietly instead of reaching the collector.
 */
package app.openorder

import android.util.Log
import app.network.ConnectionStatus
import app.socket.OpenOrderSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.tinder.scarlet.Event as SocketEvent
import com.tinder.scarlet.State as SocketEventState

class OpenOrderConnectionUseCase(private val openOrderService: OpenOrderSocket) {
    suspend operator fun invoke(): Flow<ConnectionStatus> = flow {
        openOrderService
            .observeStatus()
            .catch {
                Log.i("open-order-socket", "status: ${it.localizedMessage}")
            }
            .collect {
                emit(
                    handleEvent(it)
                )
            }
    }.flowOn(Dispatchers.IO)

    /**
     * Only a state change to Connected or WaitingToRetry gets its own status. Every other event or
     * state reports CONNECTING.
     */
    private fun handleEvent(event: SocketEvent): ConnectionStatus {
        return when (event) {
            is SocketEvent.OnStateChange<*> ->
                when (event.state) {
                    is SocketEventState.Connected -> {
                        ConnectionStatus.CONNECTED
                    }
                    is SocketEventState.WaitingToRetry -> {
                        // A socket waiting to retry is shown as TIMEOUT, so a dropped connection
                        // reads as timed out rather than as still connecting.
                        ConnectionStatus.TIMEOUT
                    }
                    else -> ConnectionStatus.CONNECTING
                }
            else -> ConnectionStatus.CONNECTING
        }
    }
}
