/*
 * Looks up one asset's balance by name through AccountingRepository.getAssetBalance.
 */
package app.usecase

import app.accounting.AccountingRepository

class GetUserBalanceUseCase(private val accountingRepository: AccountingRepository) {
    suspend operator fun invoke(assetName: String) = accountingRepository.getAssetBalance(assetName)
}
