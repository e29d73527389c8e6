/*
 * Describes the request body for a paged exchange-history query, which Moshi reads and writes
 * through a generated adapter under the listed JSON names.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The four time bounds share one fixed default string, so callers may pass only side, page and
 * pageLimit; page and pageLimit are mutable, so one request can step through pages.
 */
@JsonClass(generateAdapter = true)
class ExchangeHistoryRequest constructor(
    @Json(name = "side")
    val side: Int,
    @Json(name = "createdTimeStart")
    val createdTimeStart:String = "2022-07-16T07:52:42.811Z",
    @Json(name = "createdTimeEnd")
    val createdTimeEnd:String = "2022-07-16T07:52:42.811Z",
    @Json(name = "filledTimeStart")
    val filledTimeStart:String = "2022-07-16T07:52:42.811Z",
    @Json(name = "filledTimeEnd")
    val filledTimeEnd:String = "2022-07-16T07:52:42.811Z",
    @Json(name = "page")
    var page: Int,
    @Json(name = "pageLimit")
    var pageLimit: Int
)
