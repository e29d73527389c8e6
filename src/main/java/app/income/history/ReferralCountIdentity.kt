/*
 * Function object that returns the ReferralCount it receives, unchanged.
 */
package app.income.history

import com.cyvatro.rabex.data.model.ReferralCount

object ReferralCountIdentity : (ReferralCount) -> ReferralCount {
    override fun invoke(p1: ReferralCount) = p1
}
