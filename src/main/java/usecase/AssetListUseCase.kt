package usecase

import wallet.remote.WalletRepository

/**
 * The user's wallet assets with their settings, as the server lists them.
 */
class AssetListUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke() = repository.getUserAssetList()
}
