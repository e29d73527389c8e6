/*
 * Contract reporting session presence, login method and access token.
 */
package app.auth

import app.auth.inject.LoginMethod

interface SessionState {
    fun hasSession(): Boolean
    fun getSessionStatus(): LoginMethod
    fun getAccessToken(): String
}
