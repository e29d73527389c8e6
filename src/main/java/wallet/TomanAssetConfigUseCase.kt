package wallet

import wallet.remote.WalletRepository

/**
 * Deposit and withdraw settings of toman (symbol TMN).
 */
class TomanAssetConfigUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke() = repository.getAssetTransactionConfig("TMN")
}
