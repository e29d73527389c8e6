package usecase

import wallet.remote.WalletRepository

/**
 * Paged history of crypto bought with toman (side 1).
 */
class FiatBuyHistoryUseCase(private val repository: WalletRepository) {
    operator fun invoke() = repository.getFirstSideExchangeHistory()
}
