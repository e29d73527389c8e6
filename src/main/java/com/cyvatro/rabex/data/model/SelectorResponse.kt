/*
 * Moshi maps a JSON selector object onto this class, renaming the NameEn, NameFa and SubSelector
 * keys; the sub-selector list may be null or absent.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectorResponse(
    val id: String,
    @Json(name = "NameEn")
    val nameEn: String,
    @Json(name = "NameFa")
    val nameFa: String,
    val symbol: String,
    val logo: String,
    val order: Int,
    @Json(name = "SubSelector")
    val subSelectors: List<SubSelectorResponse>?,
)
