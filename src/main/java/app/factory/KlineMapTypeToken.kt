package app.factory

import com.cyvatro.rabex.data.model.KlineResponse
import java.util.HashMap
import qd.b_2

/**
 * Carries HashMap<String, KlineResponse> as the type that getKlineMap passes to e_2().k.
 */
class KlineMapTypeToken : b_2<HashMap<String, KlineResponse>>()
