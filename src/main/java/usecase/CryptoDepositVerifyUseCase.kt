package usecase

import com.cyvatro.rabex.data.model.CryptoDepositVerifyRequest
import wallet.remote.WalletRepository

/**
 * Sends the txid that proves a crypto deposit.
 */
class CryptoDepositVerifyUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke(request: CryptoDepositVerifyRequest) = repository.verifyCryptoDeposit(request)
}
