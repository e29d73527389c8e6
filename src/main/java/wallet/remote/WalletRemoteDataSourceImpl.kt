/*
 * Exposes wallet server data in two forms: paged history streams and one-shot suspend calls. Each
 * history method builds a Pager from the shared paging settings, and its factory wraps one
 * WalletApi call, keyed by page number, in a paging source. Each one-shot method passes a
 * WalletApi call and a mapper from the companion object to the inherited safeCall. Most mappers
 * return the response unchanged; two reshape it into UI models.
 */
package wallet.remote

import app.api.WalletApi
import app.income.history.IncomeHistoryPagingSource
import app.network.BaseRemoteDataSource
import com.cyvatro.rabex.data.model.AssetSymbolRequest
import com.cyvatro.rabex.data.model.CryptoDepositRequest
import com.cyvatro.rabex.data.model.CryptoDepositResponse
import com.cyvatro.rabex.data.model.CryptoDepositVerifyRequest
import com.cyvatro.rabex.data.model.CryptoWithdrawRequest
import com.cyvatro.rabex.data.model.CryptoWithdrawResponse
import com.cyvatro.rabex.data.model.ExchangeHistoryRequest
import com.cyvatro.rabex.data.model.HistoryRequestModel
import com.cyvatro.rabex.data.model.NetworkListResponse
import com.cyvatro.rabex.data.model.NetworkRequest
import com.cyvatro.rabex.data.model.TomanDepositRequest
import com.cyvatro.rabex.data.model.TomanDepositResponse
import com.cyvatro.rabex.data.model.TomanWithdrawRequest
import com.cyvatro.rabex.data.model.TomanWithdrawResponse
import com.cyvatro.rabex.data.model.WalletTransactionConfigResponse
import com.cyvatro.rabex.data.model.WalletUserAssetListResponse
import com.cyvatro.rabex.data.model.banks.BankAccount
import com.cyvatro.rabex.data.model.wallet.OpenTransactionRequestModel
import com.cyvatro.rabex.data.model.wallet.WalletOpenTransactionResponse
import com.cyvatro.rabex.ui.model.AssetTransactionConfig
import com.cyvatro.rabex.ui.model.TomanInvoice
import androidx.paging.Pager
import androidx.paging.PagingConfig

/**
 * Holds no state beyond the injected api, so any number of flows or calls can run at once.
 */
class WalletRemoteDataSourceImpl(
    private val walletService: WalletApi
) : BaseRemoteDataSource(), WalletRemoteDataSource {

    /**
     * The caller's type is sent as the request side, with 50 rows per request. The factory runs
     * again on each invalidation, so every refresh gets a new paging source.
     */
    override fun getExchangeHistory(type: Int) = Pager(
        config = pagingConfig(),
        pagingSourceFactory = { ExchangeHistoryPagingSource { page -> walletService.getOtcFiatHistory(ExchangeHistoryRequest(side = type, page = page, pageLimit = 50)) } }).flow

    /**
     * Uses a different endpoint from getExchangeHistory and always sends side 0.
     */
    override fun getAllExchangeHistory() = Pager(
        config = pagingConfig(),
        pagingSourceFactory = { ExchangeHistoryPagingSource { page -> walletService.getOtcExchangeHistory(ExchangeHistoryRequest(side = 0, page = page, pageLimit = 50)) } }).flow

    /**
     * Calls the toman withdraw history endpoint for the fixed asset "TMN". The request sets no
     * page limit, unlike the exchange history requests.
     */
    override fun getWalletHistory() = Pager(
        config = pagingConfig(),
        pagingSourceFactory = { WalletHistoryPagingSource { page -> walletService.getTomanWithdrawHistory(HistoryRequestModel(page = page, asset = "TMN")) } }).flow

    /**
     * The caller's asset name goes into every page request unchanged.
     */
    override fun getInvoiceCryptoDeposits(assetName: String) = Pager(
        config = pagingConfig(),
        pagingSourceFactory = { InvoiceCryptoDepositPagingSource { page -> walletService.getCryptoDepositHistory(HistoryRequestModel(page = page, asset = assetName)) } }).flow

    /**
     * Calls the toman deposit history endpoint for "TMN", through the same paging source type as
     * getWalletHistory.
     */
    override fun getAllWalletHistory() = Pager(
        config = pagingConfig(),
        pagingSourceFactory = { WalletHistoryPagingSource { page -> walletService.getTomanDepositHistory(HistoryRequestModel(page = page, asset = "TMN")) } }).flow

    /**
     * IncomeHistoryPagingSource gets the whole api rather than a page lambda.
     */
    override fun getIncomeHistory() = Pager(
        config = pagingConfig(),
        pagingSourceFactory = { IncomeHistoryPagingSource(walletService) }
    ).flow

    override fun getInvoiceCryptoWithdrawals(assetName: String) = Pager(
        config = pagingConfig(),
        pagingSourceFactory = { InvoiceCryptoWithdrawPagingSource { page -> walletService.getCryptoWithdrawHistory(HistoryRequestModel(page = page, asset = assetName)) } }).flow

    /**
     * safeCall gets the api call as a lambda, so the request runs inside safeCall, and the result
     * is mapped by the identity lambda.
     */
    override suspend fun createCryptoDeposit(request: CryptoDepositRequest) = safeCall({ walletService.initCryptoDepositClaim(request) }, CryptoDepositIdentity)

    override suspend fun createCryptoWithdraw(request: CryptoWithdrawRequest) = safeCall({ walletService.initCryptoWithdraw(request) }, CryptoWithdrawIdentity)

    override suspend fun createTomanDeposit(request: TomanDepositRequest) = safeCall({ walletService.initTomanDeposit(request) }, TomanDepositIdentity)

    override suspend fun openTransaction(request: OpenTransactionRequestModel) = safeCall({ walletService.getCryptoDepositTransactions(request) }, OpenTransactionIdentity)

    /**
     * This is the only transaction call whose result is reshaped, into a TomanInvoice.
     */
    override suspend fun createTomanWithdraw(request: TomanWithdrawRequest) = safeCall({ walletService.initTomanWithdraw(request) }, TomanWithdrawToInvoice)

    /**
     * Uses the same endpoint as getAssetTransactionConfig but returns the raw response.
     */
    override suspend fun getTransactionConfig(request: AssetSymbolRequest) = safeCall({ walletService.getWalletTransactionConfig(request) }, WalletConfigIdentity)

    // Page size 50, no prefetch, placeholders on, initial load of 50
    fun pagingConfig() = PagingConfig(50, 0, true, 50)

    override suspend fun getUserAssetList() =
        safeCall({ walletService.getUserAssetList() }, WalletAssetListIdentity)

    override suspend fun getBankAccounts() =
        safeCall({ walletService.getPaymentNumbers() }, BankAccountListIdentity)

    /**
     * Same request as getTransactionConfig, flattened by AssetTransactionConfigMapper.
     */
    override suspend fun getAssetTransactionConfig(request: AssetSymbolRequest) =
        safeCall({ walletService.getWalletTransactionConfig(request) }, AssetTransactionConfigMapper)

    override suspend fun verifyCryptoDeposit(request: CryptoDepositVerifyRequest) =
        safeCall({ walletService.claimCryptoDepositPod(request) }, CryptoDepositVerifyIdentity)

    /**
     * Takes no input and always sends the same fixed NetworkRequest.
     */
    override suspend fun getNetworkList() =
        safeCall({walletService.getNetworkList(NetworkRequest("", "", false))}, NetworkListIdentity)


    /**
     * Mappers are stored once as vals, so every call reuses the same lambda instances.
     */
    companion object {
        private val CryptoDepositIdentity = { data: CryptoDepositResponse -> data }
        private val CryptoWithdrawIdentity = { data: CryptoWithdrawResponse -> data }
        private val TomanDepositIdentity = { data: TomanDepositResponse -> data }
        private val OpenTransactionIdentity = { data: WalletOpenTransactionResponse -> data }
        // Copies six response fields into a TomanInvoice by position, so the constructor's
        // parameter order must match.
        private val TomanWithdrawToInvoice = { data: TomanWithdrawResponse ->
            with(data) { TomanInvoice(id, invoiceNumber, quantity, userFee, to, status) }
        }
        private val WalletConfigIdentity = { data: WalletTransactionConfigResponse -> data }
        private val WalletAssetListIdentity = { data: WalletUserAssetListResponse -> data }
        private val BankAccountListIdentity = { data: List<BankAccount> -> data }
        // Has the same shape as CryptoDepositIdentity, because verification returns a
        // CryptoDepositResponse.
        private val CryptoDepositVerifyIdentity = { data: CryptoDepositResponse -> data }
        private val NetworkListIdentity={data:NetworkListResponse->data}
        // Merges asset-level settings and the first network's settings into one flat
        // AssetTransactionConfig.
        private val AssetTransactionConfigMapper = { data: WalletTransactionConfigResponse ->
            with(data) {
                val asset = assetSetting
                // Only the first network is used, so settings of any other networks are dropped.
                // first() throws NoSuchElementException when assetNetworks is empty.
                val network = assetNetworks.first()
                // The arguments are positional, so they must follow the constructor order. The
                // four limits are converted with toLong().
                AssetTransactionConfig(
                    asset.assetDepositDesc,
                    asset.assetWithdrawDesc,
                    asset.assetDepositStatus,
                    asset.assetWithdrawStatus,
                    network.minDeposit.toLong(),
                    network.maxDeposit.toLong(),
                    network.minWithdraw.toLong(),
                    network.maxWithdraw.toLong(),
                    network.depositTreasuryId,
                    network.address,
                    network.depositStatus,
                    network.withdrawStatus,
                    network.getNetworkItem()
                )
            }
        }
    }

}
