/*
 * Holds a subscription reply: a required integer id and an untyped result that may be null.
 */
package com.cyvatro.rabex.data.model.subscribe

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeResponse(
	@Json(name = "id") val id: Int,
	@Json(name = "result") val result: Any?
)
