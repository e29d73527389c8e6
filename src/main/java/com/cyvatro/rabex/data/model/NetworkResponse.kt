/*
 * Holds one network entry decoded from JSON, with a link prefix derived from explorer.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "nameEn")
    val nameEn: String,
    @Json(name = "nameFa")
    val nameFa: String,
    @Json(name = "symbol")
    val symbol: String,
    @Json(name = "tokenStandard")
    val tokenStandard: String,
    @Json(name = "depositStatus")
    val depositStatus: Boolean,
    @Json(name = "withdrawStatus")
    val withdrawStatus: Boolean,
    @Json(name = "explorer")
    val explorer: String,
    @Json(name = "memo")
    val memo: Boolean,
) {
    /**
     * Computed once at construction and absent from the constructor, so the adapter never reads or
     * writes it; "a/b/tx" gives "a/b", and a value without a slash is kept whole.
     */
    val baseNetworkUrl: String = explorer.substringBeforeLast('/')
}
