/*
 * Request body with one required string, serialized under the JSON key code.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VerifyMfaRequest(@Json(name = "code") val code: String)
