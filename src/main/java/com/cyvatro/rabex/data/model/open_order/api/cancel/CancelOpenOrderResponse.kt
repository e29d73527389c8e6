/*
 * Wraps an optional CancelOpenOrderData payload under the key "data".
 */
package com.cyvatro.rabex.data.model.open_order.api.cancel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOpenOrderResponse(
    @Json(name = "data")
    val data: CancelOpenOrderData?,
)
