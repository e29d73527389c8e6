/*
 * Carries an order id and invoice number, both empty strings unless given.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExchangeOrderVerify(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "invoiceNumber")
    val invoiceNumber: String = ""
)
