/*
 * Gathers a user's phone number, email and LoginMethod value into one object.
 */
package com.cyvatro.rabex.ui.model

import app.auth.inject.LoginMethod

data class UserInfoUi(val phoneNumber: String, val email: String, val mfaDirection: LoginMethod)
