/*
 * Scarlet WebSocket interface that streams open-order messages and connection events, and sends a
 * snapshot request with a limit.
 */
package app.socket

import com.cyvatro.rabex.data.model.open_order.socket.OpenOrderSocketResponse
import kotlinx.coroutines.flow.Flow
import com.tinder.scarlet.Event
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

interface OpenOrderSocket{

    @Receive fun observeCount(): Flow<Int>

    @Receive fun observeStatus(): Flow<Event>

    @Receive fun observeOpenOrders(): Flow<OpenOrderSocketResponse>

    @Send fun requestSnapshot(limit: Int)

}
