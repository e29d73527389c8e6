/*
 * Scarlet WebSocket service that exposes incoming kline batches and connection lifecycle events as
 * flows.
 */
package app.socket

import com.cyvatro.rabex.data.model.KlineResponse
import kotlinx.coroutines.flow.Flow
import com.tinder.scarlet.Event
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

interface KlineService{

    @Receive fun observeKlines(): Flow<List<KlineResponse>>
    
    @Receive fun observeState(): Flow<Event>
}
