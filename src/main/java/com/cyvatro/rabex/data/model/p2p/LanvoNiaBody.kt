/*
 * Holds a JSON payload with integer Type and side codes, base and quote strings, and amounts kept
 * as strings. Getters turn each amount into grouped display text.
 */
package com.cyvatro.rabex.data.model.p2p

import app.common.formatGroupedDouble
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanvoNiaBody(
    @Json(name = "Type")
    val type: Int,
    @Json(name = "base")
    val base: String,
    @Json(name = "quote")
    val quote: String,
    @Json(name = "price")
    val price: String?,
    val all: String? = null,
    @Json(name = "quantity")
    val quantity: String?,
    @Json(name = "quoteOrderQty")
    val quoteOrderQty: String?,
    @Json(name = "side")
    val side: Int
) {
    val allWithComma
        get() = if (all == null) "0" else all.toDouble().formatGroupedDouble()
    val priceWithComma
        get() = if (price == null) "0" else price.toDouble().formatGroupedDouble()

    val quantityWithComma
        get() = if (quantity == null) "0" else quantity.toDouble().formatGroupedDouble()

    val quoteOrderQtyWithComma
        get() = if (quoteOrderQty == null) "0" else quoteOrderQty.toDouble().formatGroupedDouble()
}
