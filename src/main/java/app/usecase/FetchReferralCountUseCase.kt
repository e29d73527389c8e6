/*
 * Forwards a referral count request to the repository and returns its RequestResult to the caller
 * unchanged.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.ReferralCount

class FetchReferralCountUseCase(private val repository: UserManagementRepository) {
    suspend operator fun invoke(): RequestResult<ReferralCount> {
        return repository.loadReferralCount()
    }
}
