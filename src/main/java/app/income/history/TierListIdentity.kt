/*
 * Returns the TierResponse list it is given, as the same instance.
 */
package app.income.history

import com.cyvatro.rabex.data.model.TierResponse

object TierListIdentity : (List<TierResponse>) -> List<TierResponse> {
    override fun invoke(p1: List<TierResponse>) = p1
}
