/*
 * Returns WalletRepository.getAllExchangeHistory's result directly; invoke is an ordinary,
 * non-suspending call.
 */
package usecase

import wallet.remote.WalletRepository

/**
 * Paged crypto-to-crypto exchange history.
 */
class ExchangeHistoryUseCase(private val repository: WalletRepository) {
    operator fun invoke() = repository.getAllExchangeHistory()
}
