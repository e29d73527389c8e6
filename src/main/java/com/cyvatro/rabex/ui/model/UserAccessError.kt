/*
 * Distinguishes three kinds of access refusal (geographic, limited and banned), each carrying its
 * message text.
 */
package com.cyvatro.rabex.ui.model

sealed class UserAccessError(val message: String) {
     class UserGeoError(message: String) : UserAccessError(message)
     class UserLimitAccess(message: String) : UserAccessError(message)
     class UserBanAccess(message: String) : UserAccessError(message)
}
