package usecase

import com.cyvatro.rabex.data.model.wallet.OpenTransactionRequestModel
import wallet.remote.WalletRepository

/**
 * Crypto deposit claims that are still open.
 */
class GetOpenTransactionUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke(body: OpenTransactionRequestModel) = repository.openTransaction(body)
}
