/*
 * Passes the UpdateStatusResponse it receives straight back, unchanged.
 */
package app.income.history

import com.cyvatro.rabex.data.model.UpdateStatusResponse

object UpdateStatusIdentity : (UpdateStatusResponse) -> UpdateStatusResponse {
    override fun invoke(p1: UpdateStatusResponse) = p1
}
