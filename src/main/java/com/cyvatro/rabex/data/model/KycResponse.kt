/*
 * Decodes a KYC record from JSON with Moshi and turns its raw level and status code strings into
 * KycLevel and VerificationStatus values. The eleven constructor properties hold the wire data.
 * The derived properties below read kycLevel and the two nested batch objects. A string outside
 * the listed codes falls back to UNSPECIFIED instead of failing.
 */
package com.cyvatro.rabex.data.model

import app.factory.KycLevel
import app.factory.VerificationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with KycResponseJsonAdapter, which reads and writes only
 * the constructor parameters, so the derived properties in the body never appear in JSON.
 */
@JsonClass(generateAdapter = true)
data class KycResponse(

    @Json(name = "kycLevel")
    val kycLevel: String,

    @Json(name = "address")
    val address: String,

    @Json(name = "zipcode")
    val zipcode: String,

    @Json(name = "identitySc")
    val identitySc: String,

    @Json(name = "selfie")
    val selfie: String,

    @Json(name = "id")
    val id: String,

    @Json(name = "userId")
    val userId: String,

    @Json(name = "province")
    val province: String,

    @Json(name = "city")
    val city: String,

    @Json(name = "levelOneBatch")
    val levelOneBeach: LevelOneBeach,

    @Json(name = "levelTwoBatch")
    val levelTwoBeach: LevelTwoBeach

) {


    /**
     * This is computed once at construction and stored. The names shift by one step:
     * "KYC_LEVEL_ZERO" becomes BASIC, "KYC_LEVEL_ONE" becomes NORMAL and "KYC_LEVEL_TWO" becomes
     * PRO, while an empty string or a lowercase "kyc_level_one" gives UNSPECIFIED.
     */
    val userKycLevel: KycLevel = when (kycLevel) {
        "KYC_LEVEL_ZERO" -> KycLevel.BASIC
        "KYC_LEVEL_UNSPECIFIED" -> KycLevel.UNSPECIFIED
        "KYC_LEVEL_ONE" -> KycLevel.NORMAL
        "KYC_LEVEL_TWO" -> KycLevel.PRO
        else -> KycLevel.UNSPECIFIED
    }

    /**
     * Unlike userKycLevel, this getter runs again on each read. The match is exact and
     * case-sensitive, so "KYC_STATUS_SUBMITTED" gives SUBMITTED but "submitted" gives UNSPECIFIED.
     */
    val kycAddressStatus: VerificationStatus
        get() = when (levelTwoBeach.statusAddressString) {
            "KYC_STATUS_APPROVED" -> VerificationStatus.APPROVED
            "KYC_STATUS_UNSPECIFIED" -> VerificationStatus.UNSPECIFIED
            "KYC_STATUS_SUBMITTED" -> VerificationStatus.SUBMITTED
            "KYC_STATUS_REJECTED" -> VerificationStatus.REJECTED
            else -> VerificationStatus.UNSPECIFIED
        }

    /**
     * This status comes from the level-one batch, while the address and selfie statuses come from
     * the level-two batch.
     */
    val kycIdentityPicsStatus: VerificationStatus
        get() = when (levelOneBeach.statusIdentityPicsString) {
            "KYC_STATUS_APPROVED" -> VerificationStatus.APPROVED
            "KYC_STATUS_UNSPECIFIED" -> VerificationStatus.UNSPECIFIED
            "KYC_STATUS_SUBMITTED" -> VerificationStatus.SUBMITTED
            "KYC_STATUS_REJECTED" -> VerificationStatus.REJECTED
            else -> VerificationStatus.UNSPECIFIED
        }

    val kycSelfieStatus: VerificationStatus
        get() = when (levelTwoBeach.statusSelfieString) {
            "KYC_STATUS_APPROVED" -> VerificationStatus.APPROVED
            "KYC_STATUS_UNSPECIFIED" -> VerificationStatus.UNSPECIFIED
            "KYC_STATUS_SUBMITTED" -> VerificationStatus.SUBMITTED
            "KYC_STATUS_REJECTED" -> VerificationStatus.REJECTED
            else -> VerificationStatus.UNSPECIFIED
        }

    /**
     * Uses the same code-to-status mapping as the getters above, applied to each batch's overall
     * status string.
     */
    val kycStatusLevelOne: VerificationStatus
        get() = when (levelOneBeach.kycStatusString) {
            "KYC_STATUS_APPROVED" -> VerificationStatus.APPROVED
            "KYC_STATUS_UNSPECIFIED" -> VerificationStatus.UNSPECIFIED
            "KYC_STATUS_SUBMITTED" -> VerificationStatus.SUBMITTED
            "KYC_STATUS_REJECTED" -> VerificationStatus.REJECTED
            else -> VerificationStatus.UNSPECIFIED
        }

    val kycStatusLevelTwo: VerificationStatus
        get() = when (levelTwoBeach.kycStatusString) {
            "KYC_STATUS_APPROVED" -> VerificationStatus.APPROVED
            "KYC_STATUS_UNSPECIFIED" -> VerificationStatus.UNSPECIFIED
            "KYC_STATUS_SUBMITTED" -> VerificationStatus.SUBMITTED
            "KYC_STATUS_REJECTED" -> VerificationStatus.REJECTED
            else -> VerificationStatus.UNSPECIFIED
        }

}
