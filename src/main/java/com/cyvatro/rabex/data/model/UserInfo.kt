/*
 * Immutable contact details: names, email and mobile, all required non-null strings.
 */
package com.cyvatro.rabex.data.model

data class UserInfo(
    val firstName: String,
    val lastName: String,
    val email: String,
    val mobile: String
)
