/*
 * Accepts a StatusResponse, ignores its contents and returns Unit.
 */
package app.income.history

import com.cyvatro.rabex.data.model.StatusResponse

object StatusResponseNullCheck : Function1<StatusResponse, Unit> {
    override fun invoke(p1: StatusResponse) = Unit
}
