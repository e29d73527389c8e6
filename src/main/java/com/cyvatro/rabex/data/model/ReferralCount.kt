/*
 * Moshi model holding a referral count read from a required field.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralCount(
    @Json(name = "count") val count: Int
)
