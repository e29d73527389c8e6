/*
 * Registration form whose validity combines the inherited phone check with name and password
 * rules.
 */
package com.cyvatro.rabex.ui.model

class RegisterForm(
    var phone: String,
    var firstname: String,
    var lastname: String,
    var password: Password,
    var referralCode:Int=0,
    var acceptTerms:Boolean=false,
):Form(phone) {


    /**
     * referralCode and acceptTerms play no part in this result.
     */
    override fun isValid(): Boolean {
        return phoneIsValid()
                && this.firstname.isNotEmpty()
                && this.lastname.isNotEmpty()
                && this.password.isVerified()
    }
    companion object {
        /**
         * The empty Password fails isVerified, so a fresh instance is never valid until its fields
         * are filled.
         */
        fun getInstance(): RegisterForm {
            return RegisterForm(
                phone="",
                firstname="",
                lastname="",
                password= Password(""),
            )
        }
    }
}
