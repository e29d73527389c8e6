package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One fill of an order. Amounts stay the strings sent; only isMaker may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class Fill(
    @Json(name = "commission")
    val commission: String,
    @Json(name = "commissionAsset")
    val commissionAsset: String,
    @Json(name = "price")
    val price: String,
    @Json(name = "qty")
    val qty: String,
    @Json(name = "transactTime")
    val transactTime: String,
    @Json(name = "isMaker")
    val isMaker: Boolean?
)
