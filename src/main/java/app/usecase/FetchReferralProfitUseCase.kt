/*
 * Exposes the repository's referral profit lookup as an invokable function and returns its
 * RequestResult without any mapping.
 */
package app.usecase

import app.income.history.UserManagementRepository
import app.network.RequestResult
import com.cyvatro.rabex.data.model.UserReferralProfit

class FetchReferralProfitUseCase(private val repository: UserManagementRepository) {
    suspend operator fun invoke(): RequestResult<UserReferralProfit> {
        return repository.getUserReferralProfit()
    }
}
