/*
 * Holds a second-level status record: overall, address and selfie status strings, each with a
 * rejection-reason list, plus submittedAt, bound to @Json keys; statusAll and submittedAt match
 * LevelOneBeach's keys.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LevelTwoBeach(
    @Json(name = "statusAll") val kycStatusString: String,
    @Json(name = "rejectionReasonLvl2") val proLevelReasons: List<RejectionReason>,
    @Json(name = "statusAddress") val statusAddressString: String,
    @Json(name = "rejectionReasonAddress") val rejectionReasonAddress: List<RejectionReason>,
    @Json(name = "statusSelfie") val statusSelfieString: String,
    @Json(name = "rejectionReasonSelfie") val rejectionReasonSelfie: List<RejectionReason>,
    @Json(name = "submittedAt") val submittedAt: String
)
