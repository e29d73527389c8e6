/*
 * Declares the Retrofit suspend calls for the wallet: toman and crypto deposits and withdrawals,
 * their histories, OTC exchange history, income distributions, networks, user assets and payment
 * numbers. Every call except getUserAssetList and getPaymentNumbers is a POST carrying a request
 * object. Each returns the raw Response with its payload in BaseResponse, and several payloads are
 * typed nullable, so callers must null-check them.
 */
package app.api

import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.AssetSymbolRequest
import com.cyvatro.rabex.data.model.CryptoDepositRequest
import com.cyvatro.rabex.data.model.CryptoDepositResponse
import com.cyvatro.rabex.data.model.CryptoDepositVerifyRequest
import com.cyvatro.rabex.data.model.CryptoWithdrawRequest
import com.cyvatro.rabex.data.model.CryptoWithdrawResponse
import com.cyvatro.rabex.data.model.ExchangeHistoryListResponse
import com.cyvatro.rabex.data.model.ExchangeHistoryRequest
import com.cyvatro.rabex.data.model.HistoryRequestModel
import com.cyvatro.rabex.data.model.IncomeHistoryPage
import com.cyvatro.rabex.data.model.IncomeHistoryRequest
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositHistoryListResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawHistoryListResponse
import com.cyvatro.rabex.data.model.NetworkListResponse
import com.cyvatro.rabex.data.model.NetworkRequest
import com.cyvatro.rabex.data.model.TomanDepositRequest
import com.cyvatro.rabex.data.model.TomanDepositResponse
import com.cyvatro.rabex.data.model.TomanWithdrawRequest
import com.cyvatro.rabex.data.model.TomanWithdrawResponse
import com.cyvatro.rabex.data.model.WalletHistoryItems
import com.cyvatro.rabex.data.model.WalletTransactionConfigResponse
import com.cyvatro.rabex.data.model.WalletUserAssetListResponse
import com.cyvatro.rabex.data.model.banks.BankAccount
import com.cyvatro.rabex.data.model.wallet.OpenTransactionRequestModel
import com.cyvatro.rabex.data.model.wallet.WalletOpenTransactionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface WalletApi {

    /**
     * Fiat history and exchange history share ExchangeHistoryRequest and
     * ExchangeHistoryListResponse, and differ only in path.
     */
    @POST("financial-coordinator/otc/fiat-history")
    suspend fun getOtcFiatHistory(
        @Body exchangeHistoryRequest: ExchangeHistoryRequest?,
    ): Response<BaseResponse<ExchangeHistoryListResponse>>

    @POST("financial-coordinator/crypto/deposit/claim/pod")
    suspend fun claimCryptoDepositPod(
        @Body cryptoDepositVerifyRequest: CryptoDepositVerifyRequest?,
    ): Response<BaseResponse<CryptoDepositResponse?>>

    @POST("financial-coordinator/distributions/history")
    suspend fun getIncomeHistory(
        @Body incomeHistoryRequest: IncomeHistoryRequest?,
    ): Response<BaseResponse<IncomeHistoryPage?>>

    /**
     * initCryptoDepositClaim and claimCryptoDepositPod both answer with a CryptoDepositResponse
     * typed nullable, so callers must handle a missing payload.
     */
    @POST("financial-coordinator/crypto/deposit/claim/init")
    suspend fun initCryptoDepositClaim(
        @Body cryptoDepositRequest: CryptoDepositRequest?,
    ): Response<BaseResponse<CryptoDepositResponse?>>

    /**
     * Toman withdraw and deposit histories take the same HistoryRequestModel and decode to the
     * same WalletHistoryItems.
     */
    @POST("financial-coordinator/toman/withdraw/history")
    suspend fun getTomanWithdrawHistory(
        @Body historyRequestModel: HistoryRequestModel,
    ): Response<BaseResponse<WalletHistoryItems>>

    @POST("wallet/network/list")
    suspend fun getNetworkList(@Body networkRequest: NetworkRequest): Response<BaseResponse<NetworkListResponse>>

    @POST("financial-coordinator/toman/deposit/init")
    suspend fun initTomanDeposit(
        @Body tomanDepositRequest: TomanDepositRequest,
    ): Response<BaseResponse<TomanDepositResponse>>

    /**
     * Posts to the same path as getCryptoDepositHistory, but with an OpenTransactionRequestModel
     * body and a WalletOpenTransactionResponse result, so the two methods read one endpoint
     * through different models.
     */
    @POST("financial-coordinator/crypto/deposit/transaction/history")
    suspend fun getCryptoDepositTransactions(
        @Body openTransactionRequestModel: OpenTransactionRequestModel?,
    ): Response<BaseResponse<WalletOpenTransactionResponse>>

    @POST("financial-coordinator/otc/exchange-history")
    suspend fun getOtcExchangeHistory(
        @Body exchangeHistoryRequest: ExchangeHistoryRequest?,
    ): Response<BaseResponse<ExchangeHistoryListResponse>>

    @POST("financial-coordinator/crypto/withdraw/history")
    suspend fun getCryptoWithdrawHistory(
        @Body historyRequestModel: HistoryRequestModel,
    ): Response<BaseResponse<InvoiceCryptoWithdrawHistoryListResponse>>

    @POST("financial-coordinator/crypto/deposit/transaction/history")
    suspend fun getCryptoDepositHistory(
        @Body historyRequestModel: HistoryRequestModel,
    ): Response<BaseResponse<InvoiceCryptoDepositHistoryListResponse>>

    /**
     * Takes no arguments; the asset list is read with a plain GET.
     */
    @GET("wallet/asset/user/list")
    suspend fun getUserAssetList(): Response<BaseResponse<WalletUserAssetListResponse>>

    /**
     * Here the whole BaseResponse is nullable, so body() may be null even on success, as Retrofit
     * returns for 204 and 205 statuses.
     */
    @POST("wallet/sp/user/filter")
    suspend fun getWalletTransactionConfig(
        @Body assetSymbol: AssetSymbolRequest,
    ): Response<BaseResponse<WalletTransactionConfigResponse>?>

    @POST("financial-coordinator/toman/withdraw/trx/init")
    suspend fun initTomanWithdraw(
        @Body tomanWithdrawRequest: TomanWithdrawRequest?,
    ): Response<BaseResponse<TomanWithdrawResponse?>>

    @POST("financial-coordinator/toman/deposit/history")
    suspend fun getTomanDepositHistory(
        @Body historyRequestModel: HistoryRequestModel,
    ): Response<BaseResponse<WalletHistoryItems>>

    /**
     * Like initTomanWithdraw, the withdraw result is typed nullable, so a successful Response can
     * still carry no withdraw data.
     */
    @POST("financial-coordinator/crypto/withdraw/init")
    suspend fun initCryptoWithdraw(
        @Body cryptoWithdrawRequest: CryptoWithdrawRequest?,
    ): Response<BaseResponse<CryptoWithdrawResponse?>>

    /**
     * This is one of the two GET calls and, like getWalletTransactionConfig, marks the
     * BaseResponse itself nullable.
     */
    @GET("user/payment-number")
    suspend fun getPaymentNumbers(): Response<BaseResponse<List<BankAccount>>?>
}
