package usecase

import wallet.remote.WalletRepository

/**
 * Paged toman deposits (getAllWalletHistory reads the toman deposit endpoint).
 */
class HistoryTomanDepositUseCase(private val repository: WalletRepository) {
    operator fun invoke() = repository.getAllWalletHistory()
}
