/*
 * Holds the address and memo strings read from JSON keys of the same names.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAddressResponse(
    @Json(name = "address") val address: String,
    @Json(name = "memo") val memo: String
)
