/*
 * Mutable email form that counts as verified once any non-empty verification code is set.
 */
package com.cyvatro.rabex.ui.model

class EmailForm(
    var email: String = "",
    var emailVerifyCode: String = "",
) {
    fun isVerified(): Boolean =
        emailVerifyCode.isNotEmpty()
}
