package app.socket

import com.cyvatro.rabex.data.model.KlineResponse
import kotlinx.coroutines.flow.Flow
import uk.b_2

/**
 * Kline updates and connection state are observed through separate functions.
 */
interface KlineService{

    @il.a_2 fun observeKlines(): f_2<List<KlineResponse>>
    
    @il.a_2 fun observeState(): f_2<b_2>
}
