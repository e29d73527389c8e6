/*
 * Requests a KYC process update from the repository. A successful reply becomes a KycController
 * that combines the server fields with values read from UserPreferences. The auth token is reset
 * before the result is inspected, and a failed request yields null instead of an error result.
 */
package app.usecase

import app.auth.AuthTokenManager
import app.factory.KycLevel
import app.factory.UserPreferences
import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.KycController

class KycProcessUseCase(private val repository: UserManagementRepository,
                        private val appPreferences: UserPreferences,
                        private val authTokenManager: AuthTokenManager
) {
    suspend operator fun invoke(): KycController? {
        val kycData = repository.updateKycProcess()
        // The token is reset whatever the outcome of the request
        authTokenManager.resetToken()
        // Failure maps to null, so callers learn only that the update did not succeed, not why.
        return when (kycData) {
            is RequestResult.Success -> {
                // Precondition: a Success must carry non-null data, since the !! operator throws
                // on null.
                val data = kycData.data!!
                val cryptoAcceptedTime: Long = appPreferences.getCryptoAcceptedTime()
                val tomanAcceptedTime: Long = appPreferences.getTomanAcceptedTime()
                // A missing KYC level falls back to UNSPECIFIED, and absent level sections or
                // reason lists become empty lists, so none of these controller fields receives
                // null.
                val userKycLevel =
                    data.userKycLevel ?: KycLevel.UNSPECIFIED
                val rejectionReasonPics = data.levelOneBeach?.rejectionReasonPics ?: emptyList()
                val rejectionReasonAddress = data.levelTwoBeach?.rejectionReasonAddress ?: emptyList()
                val rejectionReasonSelfie = data.levelTwoBeach?.rejectionReasonSelfie ?: emptyList()
                // Only each reason's subject is kept, so two reasons become a list of two
                // subjects.
                val normalLevelReasons = data.levelOneBeach?.normalLevelReasons?.map { it.subject } ?: emptyList()
                val proLevelReasons = data.levelTwoBeach?.proLevelReasons?.map { it.subject } ?: emptyList()
                val isUserChange: Boolean = appPreferences.isUserChanged()
                val account: Long = appPreferences.getLastUpdatedAcc()
                // The arguments are positional and must follow the KycController constructor's
                // order; pro-level reasons are passed before normal-level reasons.
                return KycController(cryptoAcceptedTime,
                    tomanAcceptedTime,
                    data.kycStatusLevelOne,
                    data.kycStatusLevelTwo,
                    userKycLevel,
                    data.province, data.city,
                    data.address, data.zipcode,
                    data.kycIdentityPicsStatus,
                    data.kycAddressStatus,
                    data.kycSelfieStatus,
                    rejectionReasonPics,
                    rejectionReasonAddress,
                    rejectionReasonSelfie,
                    proLevelReasons,
                    normalLevelReasons, isUserChange,account)
            }

            is RequestResult.Failure -> null
        }
    }
}
