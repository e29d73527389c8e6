/*
 * Function object that takes an ActiveMfaResponse, ignores it and returns Unit.
 */
package app.income.history

import com.cyvatro.rabex.data.model.ActiveMfaResponse

object ActiveMfaNullCheck : Function1<ActiveMfaResponse, Unit> {
    override fun invoke(p1: ActiveMfaResponse) = Unit
}
