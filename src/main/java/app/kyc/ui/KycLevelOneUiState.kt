/*
 * Immutable state for level one verification screens, starting unspecified with no rejection
 * reasons.
 */
package app.kyc.ui

import app.factory.KycLevel
import app.factory.VerificationStatus

import com.cyvatro.rabex.data.model.RejectionReason

data class KycLevelOneUiState(
    val kycLevel: KycLevel = KycLevel.UNSPECIFIED,
    val kycLevelOneStatus: VerificationStatus = VerificationStatus.UNSPECIFIED,
    val kycIdentityPicsStatus: VerificationStatus = VerificationStatus.UNSPECIFIED,
    val identityPicReasons : List<RejectionReason> = emptyList()
)
