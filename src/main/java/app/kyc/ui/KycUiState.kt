/*
 * Immutable KYC screen state: a fresh instance starts loading with the level and every step status
 * unspecified, and updates are made by copying it with changed fields.
 */
package app.kyc.ui

import app.factory.KycLevel
import app.factory.VerificationStatus

data class KycUiState(
    val isLoading:Boolean = true,
    val kycLevel: KycLevel = KycLevel.UNSPECIFIED,
    val kycLevelOneStatus: VerificationStatus = VerificationStatus.UNSPECIFIED,
    val kycLevelTwoStatus: VerificationStatus= VerificationStatus.UNSPECIFIED,
    val kycIdentityPicsStatus:VerificationStatus= VerificationStatus.UNSPECIFIED,
    val kycAddressStatus :VerificationStatus= VerificationStatus.UNSPECIFIED,
    val kycSelfieStatus :VerificationStatus= VerificationStatus.UNSPECIFIED
)
