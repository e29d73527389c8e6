/*
 * Converts the socket's lifecycle events into connection-state enum values. Each event collected
 * on the IO dispatcher emits exactly one value: CONNECTED, TIMEOUT or CONNECTING.
 */
package app.stream.socket

import app.network.ConnectionPhase
import app.network.ConnectionStatus
import app.socket.MarketSocket
import com.tinder.scarlet.Event as SocketEvent
import com.tinder.scarlet.State as SocketEventState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamConnectionUseCase(
    private val streamService: MarketSocket
) {

    /**
     * The element type is Enum<*> because values come from two enums, ConnectionPhase and
     * ConnectionStatus. No catch is applied, so an upstream error reaches the collector.
     */
    suspend operator fun invoke(): Flow<Enum<*>> = flow {
        streamService.observeStatus()
            .collect {
                val status = when (it) {
                    is SocketEvent.OnStateChange<*> -> {
                        when (it.state) {
                            is SocketEventState.Connected -> {
                                ConnectionPhase.CONNECTED
                            }

                            is SocketEventState.WaitingToRetry -> {
                                // Waiting to retry is reported as a timeout.
                                ConnectionStatus.TIMEOUT
                            }

                            else -> {
                                ConnectionPhase.CONNECTING
                            }
                        }
                    }

                    else -> {
                        // Every event other than a state change also reports CONNECTING.
                        ConnectionPhase.CONNECTING
                    }
                }

                emit(status)
            }

    }.flowOn(Dispatchers.IO)

}
