/*
 * Holds eight properties, each defaulting to 0, an empty string or an empty list, so a JSON
 * payload may omit any of them; @JsonClass has Moshi use a generated adapter.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatusResponse(
    val forceUpdateVersion: Int = 0,
    val optionalUpdateVersion: Int = 0,
    val forceUpdateTitle: String = "",
    val optionalUpdateTitle: String = "",
    val googlePlayLink: String = "",
    val cafeBazaarLink: String = "",
    val forceUpdateMessage: List<String> = listOf(),
    val optionalUpdateMessage: List<String> = listOf(),
)
