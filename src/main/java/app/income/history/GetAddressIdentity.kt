/*
 * Function object that returns the GetAddressResponse it receives, unchanged.
 */
package app.income.history

import com.cyvatro.rabex.data.model.GetAddressResponse

object GetAddressIdentity : (GetAddressResponse) -> GetAddressResponse {
    override fun invoke(p1: GetAddressResponse) = p1
}
