/*
 * Holds a JSON subscription request: a method name, a list of string parameters and an integer id,
 * all required.
 */
package com.cyvatro.rabex.data.model.subscribe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeModel(
	@Json(name = "method") val method: String,
	@Json(name = "params") val params: MutableList<String>,
	@Json(name = "id") val id: Int
)
