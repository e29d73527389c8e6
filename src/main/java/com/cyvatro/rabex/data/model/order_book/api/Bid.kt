/*
 * Moshi model for one bid entry, with the same shape as Ask: amount, price and total are required
 * and detail is nullable.
 */
package com.cyvatro.rabex.data.model.order_book.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bid(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "detail")
    val detail: List<Any>?,
    @Json(name = "price")
    val price: String,
    @Json(name = "total")
    val total: String
)
