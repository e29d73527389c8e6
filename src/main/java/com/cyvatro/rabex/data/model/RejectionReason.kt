/*
 * Holds one rejection entry read from JSON. title and desc are subject and message with every
 * newline removed.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RejectionReason(
    @Json(name = "id") val id: String,
    @Json(name = "subject") val subject: String,
    @Json(name = "message") val message: String,
    @Json(name = "section") val section: String,
) {
    val title = subject.replace("\n", "")
    val desc = message.replace("\n", "")
}
