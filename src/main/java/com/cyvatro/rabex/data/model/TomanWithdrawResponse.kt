/*
 * Withdrawal record read back from JSON: six non-null string fields, among them an invoice number,
 * a user fee and a status.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TomanWithdrawResponse(
    @Json(name = "id")val id: String,
    @Json(name = "invoiceNumber")val invoiceNumber: String,
    @Json(name = "quantity")val quantity: String,
    @Json(name = "userFee")val userFee: String,
    @Json(name = "to")val to: String,
    @Json(name = "status")val status: String
)
