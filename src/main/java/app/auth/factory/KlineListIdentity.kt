/*
 * Identity mapper returning the kline response list unchanged where a mapping function is
 * expected.
 */
package app.auth.factory

import com.cyvatro.rabex.data.model.KlineResponse

object KlineListIdentity : Function1<List<KlineResponse>, List<KlineResponse>> {

    override fun invoke(p1: List<KlineResponse>): List<KlineResponse> {
        return p1
    }

}
