package wallet

import wallet.remote.WalletRepository

/**
 * Asks for a toman deposit of the given amount.
 */
class TomanDepositRequestUseCase(private val repository: WalletRepository) {
    suspend operator fun invoke(quantity: String) = repository.depositToman(quantity)
}
