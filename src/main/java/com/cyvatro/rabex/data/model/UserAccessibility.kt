/*
 * Declares six Boolean checks without arguments, each answered by an implementing type.
 */
package com.cyvatro.rabex.data.model

interface UserAccessibility {
    fun hasAccess(): Boolean

    fun hasInternalExchangeBuy(): Boolean

    fun hasFiatWithdraw(): Boolean

    fun hasFiatDeposit(): Boolean

    fun hasCryptoWithdraw(): Boolean

    fun hasCryptoDeposit(): Boolean
}
