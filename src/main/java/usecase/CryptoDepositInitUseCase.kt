/*
 * Passes the deposit request straight to WalletRepository.depositCrypto and returns its result,
 * adding no checks.
 */
package usecase

import com.cyvatro.rabex.data.model.CryptoDepositRequest
import wallet.remote.WalletRepository

/**
 * Opens a crypto deposit claim.
 */
class CryptoDepositInitUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke(request: CryptoDepositRequest) = repository.depositCrypto(request)
}
