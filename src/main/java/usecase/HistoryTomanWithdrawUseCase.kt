package usecase

import wallet.remote.WalletRepository

/**
 * Paged toman withdrawals (getWalletHistory reads the toman withdraw endpoint).
 */
class HistoryTomanWithdrawUseCase(private val repository: WalletRepository) {
    operator fun invoke() = repository.getWalletHistory()
}
