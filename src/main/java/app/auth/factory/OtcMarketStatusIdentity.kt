/*
 * Identity mapper that returns the OTC market status response as received, without conversion.
 */
package app.auth.factory

import com.cyvatro.rabex.data.model.OtcMarketStatusResponse

object OtcMarketStatusIdentity :
    Function1<OtcMarketStatusResponse, OtcMarketStatusResponse> {
    override fun invoke(p1: OtcMarketStatusResponse): OtcMarketStatusResponse {
        return p1
    }

}
