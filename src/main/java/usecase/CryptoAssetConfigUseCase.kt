package usecase

import wallet.remote.WalletRepository

/**
 * Deposit and withdraw settings and networks of one crypto asset.
 */
class CryptoAssetConfigUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke(assetSymbol: String) = repository.getTransactionConfig(assetSymbol)
}
