/*
 * Request body that Moshi writes as a JSON object with one required string, "serviceId".
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceIdRequest(
    @Json(name = "serviceId")
    val serviceId: String,
)
