/*
 * Derives KYC state for the toman and crypto tiers from the level, the level-one and level-two
 * statuses and three timestamps. Every value is a getter that is recomputed on each read against
 * TimeProvider, so later reads reflect changes to the two status vars or the clock. hasNormalError
 * and hasProError gate tomanError and cryptoError, and the other getters add one-day and three-day
 * waits.
 */
package com.cyvatro.rabex.data.model

import app.common.TimeProvider
import app.factory.KycLevel
import app.factory.VerificationStatus
import kotlin.math.abs
import kotlin.time.Duration.Companion.days

/**
 * The timestamps are milliseconds compared with TimeProvider.currentTimeMillis(). Because
 * updatedTime defaults to 0, its one-day wait has already passed.
 */
class KycController(
    private val proLevelTime: Long,
    private val normalLevelTime: Long,
    var kycLevelOneStatus: VerificationStatus,
    var kycLevelTwoStatus: VerificationStatus,
    val kycLevel: KycLevel,
    val province: String,
    val city: String,
    val address: String,
    val zipcode: String,
    val kycIdentityPicsStatus: VerificationStatus,
    val kycAddressStatus: VerificationStatus,
    val kycSelfieStatus: VerificationStatus,
    val identityPicReasons: List<RejectionReason> = listOf(),
    val addressReasons: List<RejectionReason> = listOf(),
    val selfieReasons: List<RejectionReason> = listOf(),
    val cryptoReasons: List<String> = listOf(),
    val tomanReasons: List<String> = listOf(),
    val isChange: Boolean = false,
    val updatedTime: Long = 0L
) {

    private fun passedCryptoAuth(): Boolean {
        // The check is inclusive, so it becomes true at the exact instant three days after
        // proLevelTime.
        return TimeProvider.currentTimeMillis() >= (proLevelTime + 3.days.inWholeMilliseconds)
    }

    /**
     * Returns null when hasNormalError is false or when level one is APPROVED.
     */
    val tomanError: KycErrorType?
        get() {
            val hasTomanError = hasNormalError
            if (!hasTomanError) return null

            return if ((kycLevel == KycLevel.BASIC || kycLevel == KycLevel.NORMAL) && kycLevelOneStatus == VerificationStatus.SUBMITTED)
                KycErrorType.Waiting
            else when (kycLevelOneStatus) {
                VerificationStatus.UNSPECIFIED -> KycErrorType.None
                VerificationStatus.SUBMITTED -> KycErrorType.Waiting
                // Both reason lists are passed along, whichever level was rejected.
                VerificationStatus.REJECTED -> KycErrorType.Rejected(tomanReasons = tomanReasons, cryptoReasons = cryptoReasons)
                VerificationStatus.APPROVED -> null
            }
        }


    private val leftUpdatedTime: Long
        get() {
            return abs(updatedTime - TimeProvider.currentTimeMillis())
        }

    /**
     * This is an absolute distance to the three-day mark, so it counts down to 0 and then grows
     * again. With the mark one hour past, it returns 3600000.
     */
    val leftCryptoTime: Long
        get() {
            return abs((proLevelTime + 3.days.inWholeMilliseconds) - TimeProvider.currentTimeMillis())
        }
    /**
     * Works the same way, using a one-day mark after normalLevelTime.
     */
    val leftTomanTime: Long
        get() {
            return abs((normalLevelTime + 1.days.inWholeMilliseconds) - TimeProvider.currentTimeMillis())
        }

    val cryptoError: KycErrorType?
        get() {
            val hasCryptoError = hasProError
            if (!hasCryptoError) return null
            return if (kycLevel == KycLevel.NORMAL && kycLevelTwoStatus == VerificationStatus.SUBMITTED)
                KycErrorType.Waiting
            else when (kycLevelTwoStatus) {
                VerificationStatus.UNSPECIFIED -> KycErrorType.None
                VerificationStatus.SUBMITTED -> KycErrorType.Waiting
                VerificationStatus.REJECTED -> KycErrorType.Rejected(tomanReasons = tomanReasons, cryptoReasons = cryptoReasons)
                VerificationStatus.APPROVED -> null
            }
        }

    val kycErrorBasic: KycErrorType?
        get() {
            val passedWaiting = passWaiting()
            // An approved BASIC user gets null only after both one-day waits. Otherwise the result
            // falls back to tomanError.
            return if (kycLevel == KycLevel.BASIC && kycLevelOneStatus == VerificationStatus.APPROVED && passedWaiting) null else tomanError
        }


    val hasProError: Boolean
        get() {
            return kycLevel != KycLevel.PRO
        }

    val hasNormalError: Boolean
        get() {
            // Returns false for PRO, and for NORMAL or BASIC when level one is APPROVED. Every
            // other combination returns true.
            return if (kycLevel == KycLevel.PRO) false
            else if (kycLevel == KycLevel.NORMAL && kycLevelOneStatus == VerificationStatus.APPROVED) false
            else kycLevel != KycLevel.BASIC || kycLevelOneStatus != VerificationStatus.APPROVED
        }

    // True once a day has passed since both the normal level time and the last update.
    private fun passWaiting() = TimeProvider.currentTimeMillis() >= (normalLevelTime + 1.days.inWholeMilliseconds) &&
            (TimeProvider.currentTimeMillis() >= updatedTime + 1.days.inWholeMilliseconds)

    val verifyAfterTomanAuth: Boolean
        get() {
            val passedWaiting = passWaiting()
            if (kycLevel == KycLevel.PRO && passedWaiting) {
                return true
            }

            // For NORMAL and BASIC, a SUBMITTED level one counts like APPROVED once the waits
            // pass. REJECTED or UNSPECIFIED gives false.
            if (kycLevel == KycLevel.NORMAL || kycLevel == KycLevel.BASIC) {
                if (kycLevelOneStatus == VerificationStatus.APPROVED || kycLevelOneStatus == VerificationStatus.SUBMITTED) {
                    return passedWaiting
                }
            }

            return false
        }

    val verifyAfterCryptoAuth: Boolean
        get() {
            val passedWaiting = passWaiting()
            // The comparison is strict, unlike passedCryptoAuth, so exactly three days after
            // proLevelTime this is still false.
            val passedTime = TimeProvider.currentTimeMillis() > (proLevelTime + 3.days.inWholeMilliseconds)
            return kycLevel == KycLevel.PRO && passedWaiting && passedTime
        }
}
