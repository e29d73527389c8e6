package usecase

import wallet.remote.WalletRepository

/**
 * Paged crypto withdraw invoices of one asset.
 */
class HistoryCryptoWithdrawUseCase(private val repository: WalletRepository) {
    operator fun invoke(assetName: String = "") = repository.getInvoiceCryptoWithdrawals(assetName)
}
