/*
 * Holds one aggregated trade's time, price and quantity as strings, plus a mutable color that
 * defaults to null.
 */
package com.cyvatro.rabex.data.model.p2p

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggTradeResponse(

    @Json(name = "time")
    val time: String,

    @Json(name = "price")
    val price: String,

    @Json(name = "quantity")
    val quantity: String,

    var color: Int? = null
)
