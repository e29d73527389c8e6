package walletusecase

import com.cyvatro.rabex.data.model.TomanWithdrawRequest
import wallet.remote.WalletRepository

/**
 * Withdraws toman to one of the user's IBANs.
 */
class TomanWithdrawUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke(request: TomanWithdrawRequest) = repository.withdrawToman(request)
}
