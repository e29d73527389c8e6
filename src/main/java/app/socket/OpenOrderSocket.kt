package app.socket

import com.cyvatro.rabex.data.model.open_order.socket.OpenOrderSocketResponse
import kotlinx.coroutines.flow.Flow as f_2
import com.tinder.scarlet.Event as b_2
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

/**
 * Open orders, their count and status are observed separately; snapshots are requested by limit.
 */
interface OpenOrderSocket{

    @Receive fun observeCount(): f_2<Int>

    @Receive fun observeStatus(): f_2<b_2>

    @Receive fun observeOpenOrders(): f_2<OpenOrderSocketResponse>

    @Send fun requestSnapshot(limit: Int)

}
