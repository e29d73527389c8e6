/*
 * Immutable state for level two verification screens: address and selfie statuses, their rejection
 * reasons, and address fields that start as empty strings.
 */
package app.kyc.ui

import app.factory.KycLevel
import app.factory.VerificationStatus

import com.cyvatro.rabex.data.model.RejectionReason

data class KycLevelTwoUiState(
    val kycLevel: KycLevel = KycLevel.UNSPECIFIED,
    val kycLevelTwoStatus: VerificationStatus = VerificationStatus.UNSPECIFIED,
    val kycAddressStatus: VerificationStatus = VerificationStatus.UNSPECIFIED,
    val kycSelfieStatus: VerificationStatus = VerificationStatus.UNSPECIFIED,
    val addressReasons : List<RejectionReason> = emptyList(),
    val selfieReasons : List<RejectionReason> = emptyList(),
    val province : String = "",
    val city : String = "",
    val address : String = "",
    val zipcode : String = ""
)
