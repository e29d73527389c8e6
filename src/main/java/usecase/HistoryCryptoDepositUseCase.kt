package usecase

import wallet.remote.WalletRepository

/**
 * Paged crypto deposit invoices of one asset.
 */
class HistoryCryptoDepositUseCase(private val repository: WalletRepository) {
    operator fun invoke(assetName: String = "") = repository.getInvoiceCryptoDeposits(assetName)
}
