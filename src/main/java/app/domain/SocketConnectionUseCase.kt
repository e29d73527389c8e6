/*
 * Maps the kline socket's event stream to a connectivity flow: only state-change events pass, and
 * each becomes CONNECTED when the new state is Connected, otherwise CONNECTING.
 */
package app.domain

import app.network.ConnectivityState
import app.socket.KlineService
import com.tinder.scarlet.Event
import com.tinder.scarlet.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * State of the kline (price) socket: CONNECTED once it is open, CONNECTING otherwise.
 */
class SocketConnectionUseCase(private val klineService: KlineService) {
    operator fun invoke(): Flow<ConnectivityState> = klineService.observeState().filterIsInstance<Event.OnStateChange<*>>().map {
        // So connecting, retrying, disconnected and destroyed states all read as CONNECTING.
        if (it is Event.OnStateChange<*> && it.state is State.Connected) {
            ConnectivityState.CONNECTED
        } else {
            ConnectivityState.CONNECTING
        }
    }
}
