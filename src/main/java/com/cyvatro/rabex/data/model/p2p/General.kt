/*
 * Holds four optional buy and sell fields read from JSON keys of the same names, each null when
 * absent.
 */
package com.cyvatro.rabex.data.model.p2p

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class General(

    @Json(name = "buyStatus")
    val buyStatus: Boolean? = null,

    @Json(name = "buyDesc")
    val buyDesc: Int? = null,

    @Json(name = "sellStatus")
    val sellStatus: Int? = null,

    @Json(name = "sellDesc")
    val sellDesc: Int? = null
)
