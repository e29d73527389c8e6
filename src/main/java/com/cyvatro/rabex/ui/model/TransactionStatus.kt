/*
 * Lists the five states a transaction can take: waiting, failed, success, frozen or confiscated.
 */
package com.cyvatro.rabex.ui.model

enum class TransactionStatus {
    IS_WAITING,
    FAILED,
    SUCCESS,
    FROZEN,
    CONFISCATED
}
