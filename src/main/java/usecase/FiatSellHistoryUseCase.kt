package usecase

import wallet.remote.WalletRepository

/**
 * Paged history of crypto sold for toman (side 2).
 */
class FiatSellHistoryUseCase(private val repository: WalletRepository) {
    operator fun invoke() = repository.getSecondSideExchangeHistory()
}
