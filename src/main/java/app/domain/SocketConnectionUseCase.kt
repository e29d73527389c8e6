package app.domain

import app.network.ConnectivityState
import app.socket.KlineService
import app.socket.event.SocketEvent
import app.socket.event.SocketEventState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * State of the kline (price) socket: CONNECTED once it is open, CONNECTING otherwise.
 */
class SocketConnectionUseCase(private val klineService: KlineService) {
    operator fun invoke(): Flow<ConnectivityState> = klineService.observeState().map {
        if (it is SocketEvent.SocketEventDetail.ConnectionEvent && it.state is SocketEventState.SocketStateDetail.Connected) {
            ConnectivityState.CONNECTED
        } else {
            ConnectivityState.CONNECTING
        }
    }
}
