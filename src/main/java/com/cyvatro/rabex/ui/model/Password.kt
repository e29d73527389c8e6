/*
 * Checks a password string against strength rules; isVerified requires all of them together.
 */
package com.cyvatro.rabex.ui.model

import java.util.regex.Pattern

class Password(var value: String) {
    private fun isValidInput(regex: String): Boolean {
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(value)
        return matcher.find()
    }

    /**
     * Overloads equals for a String and does not override Any.equals, so == between two Password
     * objects still compares identity.
     */
    fun equals(value: String): Boolean {
        return value == this.value
    }

    val minCapital get(): Boolean {
        // The empty lookahead match succeeds with find() only when both cases appear anywhere:
        // "abcD" passes, "abcd" fails.
        val regex = "^(?=.*[a-z])(?=.*[A-Z])"
        return this.isValidInput(regex)
    }

    val minChar get(): Boolean = this.value.length >= 8

    val minNum get(): Boolean {
        val regex = ".*\\d+.*"
        return this.isValidInput(regex)
    }

    val minSign get(): Boolean {
        val regex = ".*\\W.*"
        return this.isValidInput(regex)
    }

    fun hasPassword(): Boolean {
        return this.value.length > 0
    }

    fun isVerified(): Boolean {
        return this.hasPassword() && this.minChar && this.minNum && this.minCapital && this.minSign
    }
}
