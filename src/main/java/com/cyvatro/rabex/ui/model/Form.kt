/*
 * Abstract base form holding a mutable phone number, with validity rules left to subclasses.
 */
package com.cyvatro.rabex.ui.model

abstract class Form(
    var phoneNumber: String
) {

    abstract fun isValid(): Boolean

    /**
     * Checks length only, so any 11 characters pass, digits or not.
     */
    fun phoneIsValid(): Boolean = phoneNumber.length == 11
}
