package com.cyvatro.rabex.data.model.open_order.api.cancel

import moshi.Json
import moshi.JsonClass

/**
 * data may be null or absent, and parsing still yields a response.
 */
@JsonClass(generateAdapter = true)
data class CancelOpenOrderResponse(
    @Json(name = "data")
    val data: CancelOpenOrderData?,
)
