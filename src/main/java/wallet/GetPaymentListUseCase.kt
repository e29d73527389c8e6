package wallet

import app.network.RequestResult
import com.cyvatro.rabex.data.model.banks.BankAccount
import wallet.remote.WalletRepository

/**
 * The bank accounts a toman deposit can be paid from.
 */
class GetPaymentListUseCase(private val repository: WalletRepository) {
    /**
     * The data source always answers; its nullable type is not a case here.
     */
    suspend operator fun invoke(): RequestResult<List<BankAccount>> = repository.getBankAccounts()!!
}
