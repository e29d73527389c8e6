/*
 * Postal address request body; its four required strings use JSON keys equal to their property
 * names.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostAddressRequest(
    @Json(name = "address") val address: String,
    @Json(name = "zipcode") val zipcode: String,
    @Json(name = "province") val province: String,
    @Json(name = "city") val city: String

)
