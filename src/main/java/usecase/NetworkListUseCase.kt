package usecase

import wallet.remote.WalletRepository

/**
 * All blockchain networks the wallet knows.
 */
class NetworkListUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke() = repository.getNetworkList()
}
