/*
 * Converts an ActiveMfaResponse to UserGa, pairing the full message with the text after its last
 * '='.
 */
package app.income.history

import com.cyvatro.rabex.data.model.ActiveMfaResponse
import com.cyvatro.rabex.ui.model.UserGa

object ActiveMfaToUserGa : Function1<ActiveMfaResponse, UserGa> {
    override fun invoke(p1: ActiveMfaResponse): UserGa {
        // With no '=' in the message, the whole message becomes the id; "k=a=b" yields "b".
        val id = p1.message.substringAfterLast('=')
        return UserGa(id, p1.message)
    }
}
