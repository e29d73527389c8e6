/*
 * Holds a first-level status record: overall and identity-picture status strings, their
 * rejection-reason lists and a submittedAt string, each bound to the JSON key in its @Json
 * annotation.
 */
package com.cyvatro.rabex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LevelOneBeach(
    @Json(name = "statusAll") val kycStatusString: String,
    @Json(name = "rejectionReasonLvl1") val normalLevelReasons: List<RejectionReason>,
    @Json(name = "statusIdentityPics") val statusIdentityPicsString: String,
    @Json(name = "rejectionReasonPics") val rejectionReasonPics: List<RejectionReason>,
    @Json(name = "submittedAt") val submittedAt: String
)
