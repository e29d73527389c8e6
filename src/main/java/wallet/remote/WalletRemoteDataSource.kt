/*
 * Declares the remote wallet API. One-shot operations are suspend functions that return a
 * RequestResult. History lists are plain functions that return Flow<PagingData> streams, which are
 * paged lazily as they are collected. WalletRepository is the caller shown here: it builds request
 * models from raw values and delegates every call to this interface.
 */
package wallet.remote

import androidx.paging.PagingData
import app.network.RequestResult
import com.cyvatro.rabex.data.model.AssetSymbolRequest
import com.cyvatro.rabex.data.model.CryptoDepositRequest
import com.cyvatro.rabex.data.model.CryptoDepositResponse
import com.cyvatro.rabex.data.model.CryptoDepositVerifyRequest
import com.cyvatro.rabex.data.model.CryptoWithdrawRequest
import com.cyvatro.rabex.data.model.CryptoWithdrawResponse
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse
import com.cyvatro.rabex.data.model.IncomeHistoryResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse
import com.cyvatro.rabex.data.model.NetworkListResponse
import com.cyvatro.rabex.data.model.TomanDepositRequest
import com.cyvatro.rabex.data.model.TomanDepositResponse
import com.cyvatro.rabex.data.model.TomanWithdrawRequest
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import com.cyvatro.rabex.data.model.WalletTransactionConfigResponse
import com.cyvatro.rabex.data.model.WalletUserAssetListResponse
import com.cyvatro.rabex.data.model.banks.BankAccount
import com.cyvatro.rabex.data.model.wallet.OpenTransactionRequestModel
import com.cyvatro.rabex.data.model.wallet.WalletOpenTransactionResponse
import com.cyvatro.rabex.ui.model.AssetTransactionConfig
import com.cyvatro.rabex.ui.model.TomanInvoice
import kotlinx.coroutines.flow.Flow

interface WalletRemoteDataSource {

    suspend fun createTomanDeposit(tomanDepositRequest: TomanDepositRequest): RequestResult<TomanDepositResponse>
    /**
     * This call and getAssetTransactionConfig take the same request, but they return different
     * types: this one returns the raw response and the other returns the UI model.
     */
    suspend fun getTransactionConfig(assetSymbolRequest: AssetSymbolRequest): RequestResult<WalletTransactionConfigResponse>
    suspend fun getAssetTransactionConfig(assetSymbolRequest: AssetSymbolRequest): RequestResult<AssetTransactionConfig>
    suspend fun getUserAssetList(): RequestResult<WalletUserAssetListResponse>
    suspend fun openTransaction(body: OpenTransactionRequestModel): RequestResult<WalletOpenTransactionResponse>
    /**
     * The result itself is nullable, so callers must handle null as well as the RequestResult
     * outcomes.
     */
    suspend fun getBankAccounts(): RequestResult<List<BankAccount>>?

    suspend fun createCryptoDeposit(cryptoDepositRequest: CryptoDepositRequest): RequestResult<CryptoDepositResponse>

    suspend fun createCryptoWithdraw(cryptoWithdrawRequest: CryptoWithdrawRequest): RequestResult<CryptoWithdrawResponse>
    /**
     * Unlike the crypto calls, which return response models, this one returns the UI-level
     * TomanInvoice.
     */
    suspend fun createTomanWithdraw(tomanWithdrawRequest: TomanWithdrawRequest): RequestResult<TomanInvoice>
    fun getAllExchangeHistory(): Flow<PagingData<ExchangeHistoryResponse>>
    /**
     * The caller shown passes only 1 or 2 as historySide.
     */
    fun getExchangeHistory(historySide: Int): Flow<PagingData<ExchangeHistoryResponse>>

    fun getAllWalletHistory(): Flow<PagingData<WalletHistoryResponse>>
    fun getWalletHistory(): Flow<PagingData<WalletHistoryResponse>>
    /**
     * Results are filtered by the given asset name, and the same is true for
     * getInvoiceCryptoWithdrawals.
     */
    fun getInvoiceCryptoDeposits(assetName: String): Flow<PagingData<InvoiceCryptoDepositResponse>>
    fun getInvoiceCryptoWithdrawals(assetName: String): Flow<PagingData<InvoiceCryptoWithdrawResponse>>

    suspend fun getNetworkList(): RequestResult<NetworkListResponse>
    fun getIncomeHistory(): Flow<PagingData<IncomeHistoryResponse>>
    /**
     * This call returns the same CryptoDepositResponse type as createCryptoDeposit.
     */
    suspend fun verifyCryptoDeposit(cryptoDepositVerifyRequest: CryptoDepositVerifyRequest): RequestResult<CryptoDepositResponse>
}
