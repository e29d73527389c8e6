/*
 * Holds the asset and network strings sent as JSON keys of the same names.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetAddressRequest(
    @Json(name = "asset") val asset: String,
    @Json(name = "network") val network: String
)
