/*
 * Result a KYC check reports: None, Waiting, or Rejected carrying both reason lists.
 */
package com.cyvatro.rabex.data.model

sealed class KycErrorType {
    object None : KycErrorType()
    object Waiting : KycErrorType()
    data class Rejected(
        val tomanReasons: List<String> = listOf(),
        val cryptoReasons: List<String> = listOf()
    ) : KycErrorType()
}
