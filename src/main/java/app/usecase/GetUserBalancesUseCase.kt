/*
 * Returns the result of AccountingRepository.getAllBalances unchanged.
 */
package app.usecase

import app.accounting.AccountingRepository

class GetUserBalancesUseCase(private val accountingRepository: AccountingRepository) {
    suspend operator fun invoke() = accountingRepository.getAllBalances()
}
