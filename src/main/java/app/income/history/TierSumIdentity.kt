/*
 * Function object that returns its TierSumResponse argument, unchanged.
 */
package app.income.history

import com.cyvatro.rabex.data.model.TierSumResponse

object TierSumIdentity : (TierSumResponse) -> TierSumResponse {
    override fun invoke(p1: TierSumResponse) = p1
}
