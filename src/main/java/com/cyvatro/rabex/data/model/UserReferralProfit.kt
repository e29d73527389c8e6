/*
 * Moshi-mapped referral profit, with settled and unsettled sums kept as strings rather than
 * numbers.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserReferralProfit(
    @Json(name = "settledSum")
    val settledSum: String,

    @Json(name = "unsettledSum")
    val unsettledSum: String
)
