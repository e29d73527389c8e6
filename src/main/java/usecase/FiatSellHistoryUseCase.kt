package usecase

import wallet.remote.WalletRepository

/**
 * Paged history of crypto sold for toman (side 1, the side a sale is placed with).
 */
class FiatSellHistoryUseCase(private val repository: WalletRepository) {
    operator fun invoke() = repository.getFirstSideExchangeHistory()
}
