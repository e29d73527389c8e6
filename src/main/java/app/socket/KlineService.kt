package app.socket

import com.cyvatro.rabex.data.model.KlineResponse
import kotlinx.coroutines.flow.Flow as f_2
import com.tinder.scarlet.Event as b_2
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send

/**
 * Kline updates and connection state are observed through separate functions.
 */
interface KlineService{

    @Receive fun observeKlines(): f_2<List<KlineResponse>>
    
    @Receive fun observeState(): f_2<b_2>
}
