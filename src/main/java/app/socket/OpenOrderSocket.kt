package app.socket

import com.cyvatro.rabex.data.model.open_order.socket.OpenOrderSocketResponse
import kotlinx.coroutines.flow.Flow
import uk.b_2

/**
 * Open orders, their count and status are observed separately; snapshots are requested by limit.
 */
interface OpenOrderSocket{

    @il.a_2 fun observeCount(): f_2<Int>

    @il.a_2 fun observeStatus(): f_2<b_2>

    @il.a_2 fun observeOpenOrders(): f_2<OpenOrderSocketResponse>

    @il.b_2 fun requestSnapshot(limit: Int)

}
