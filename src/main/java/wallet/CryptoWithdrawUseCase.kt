/*
 * Passes a crypto withdraw request straight to WalletRepository.withdrawCrypto and returns that
 * suspend call's result.
 */
package wallet

import com.cyvatro.rabex.data.model.CryptoWithdrawRequest
import wallet.remote.WalletRepository

/**
 * Withdraws crypto to an outside address.
 */
class CryptoWithdrawUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke(request: CryptoWithdrawRequest) = repository.withdrawCrypto(request)
}
