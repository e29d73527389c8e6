package usecase

import wallet.remote.WalletRepository

/**
 * Paged history of crypto bought with toman (side 2, the side a buy is placed with).
 */
class FiatBuyHistoryUseCase(private val repository: WalletRepository) {
    operator fun invoke() = repository.getSecondSideExchangeHistory()
}
