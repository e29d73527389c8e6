/*
 * Function object that returns the UserReferralProfit it receives, unchanged.
 */
package app.income.history

import com.cyvatro.rabex.data.model.UserReferralProfit

object UserReferralProfitIdentity : (UserReferralProfit) -> UserReferralProfit {
    override fun invoke(p1: UserReferralProfit) = p1
}
