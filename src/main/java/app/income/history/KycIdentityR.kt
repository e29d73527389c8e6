/*
 * Gives back its KycResponse argument as is, with no change.
 */
package app.income.history

import com.cyvatro.rabex.data.model.KycResponse

object KycIdentityR : Function1<KycResponse, KycResponse> {
    override fun invoke(p1: KycResponse) = p1
}
