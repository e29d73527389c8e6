/*
 * Wraps a required list of CancelOrderBodyData entries under the key "data".
 */
package com.cyvatro.rabex.data.model.open_order.api.cancel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class P2pCancelOrderBody(
    @Json(name = "data")
    val data: List<CancelOrderBodyData>,
)
