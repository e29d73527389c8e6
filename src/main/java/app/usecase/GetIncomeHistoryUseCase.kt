/*
 * Fetches income history through WalletRepository and returns its result without any change.
 */
package app.usecase

import wallet.remote.WalletRepository

class GetIncomeHistoryUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke() = repository.getIncomeHistory()
}
