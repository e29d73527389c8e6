/*
 * Holds a code and service id, written to JSON as code and service_id.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyForgetPasswordCodeRequest(

    @Json(name = "code")
    val code: String,

    @Json(name = "service_id")
    val serviceId: String
)
