/*
 * Hands out the repository's open-orders stream as it is: getSocketFlow returns
 * getOpenOrdersStream's flow without wrapping or caching it.
 */
package app.openorder

import app.network.RequestResult
import app.p2p.P2pMarketRepository
import com.cyvatro.rabex.data.model.open_order.socket.OpenOrderSocketResponse
import kotlinx.coroutines.flow.Flow

class OpenOrderSocketSource (private val p2pRepository: P2pMarketRepository) {
    fun getSocketFlow(): Flow<RequestResult<OpenOrderSocketResponse>> {
        return p2pRepository.getOpenOrdersStream()
    }
}
