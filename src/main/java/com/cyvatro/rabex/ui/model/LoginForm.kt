/*
 * Login form that is valid only when the phone has 11 characters and password.hasPassword()
 * returns true.
 */
package com.cyvatro.rabex.ui.model

class LoginForm(
    phoneNumber: String,
    var password: Password
) : Form(phoneNumber) {

    override fun isValid(): Boolean =
        phoneIsValid() && password.hasPassword()
}
