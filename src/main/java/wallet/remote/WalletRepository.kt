/*
 * Gives wallet features a single entry point over WalletRemoteDataSource. Methods that take plain
 * values build the matching request model, TomanDepositRequest or AssetSymbolRequest, before
 * delegating. The other methods forward their arguments, or a fixed history side, unchanged and
 * return the data source result as is. The repository holds no state beyond the data source, so
 * its methods can be called in any order.
 */
package wallet.remote

import app.network.RequestResult
import com.cyvatro.rabex.data.model.AssetSymbolRequest
import com.cyvatro.rabex.data.model.CryptoDepositRequest
import com.cyvatro.rabex.data.model.CryptoDepositVerifyRequest
import com.cyvatro.rabex.data.model.CryptoWithdrawRequest
import com.cyvatro.rabex.data.model.TomanDepositRequest
import com.cyvatro.rabex.data.model.TomanDepositResponse
import com.cyvatro.rabex.data.model.TomanWithdrawRequest
import com.cyvatro.rabex.data.model.WalletTransactionConfigResponse
import com.cyvatro.rabex.data.model.wallet.OpenTransactionRequestModel
import com.cyvatro.rabex.ui.model.AssetTransactionConfig

class WalletRepository(
    private val remoteDataSource: WalletRemoteDataSource
) {

    /**
     * The quantity string goes into the request without any parsing or validation at this level.
     */
    suspend fun depositToman(quantity: String): RequestResult<TomanDepositResponse> {
        return remoteDataSource.createTomanDeposit(
            TomanDepositRequest(
                quantity = quantity
            )
        )
    }

    /**
     * Both config lookups wrap the bare symbol in an AssetSymbolRequest and differ only in the
     * result type.
     */
    suspend fun getTransactionConfig(assetSymbol: String): RequestResult<WalletTransactionConfigResponse> {
        return remoteDataSource.getTransactionConfig(AssetSymbolRequest(assetSymbol))
    }

    suspend fun getAssetTransactionConfig(assetSymbol: String): RequestResult<AssetTransactionConfig> {
        return remoteDataSource.getAssetTransactionConfig(AssetSymbolRequest(assetSymbol))
    }

    suspend fun getUserAssetList() = remoteDataSource.getUserAssetList()
    suspend fun openTransaction(
        body: OpenTransactionRequestModel
    ) = remoteDataSource.openTransaction(body)

    /**
     * The result can be null, as the data source declares.
     */
    suspend fun getBankAccounts() = remoteDataSource.getBankAccounts()
    suspend fun depositCrypto(cryptoDepositRequest: CryptoDepositRequest) =
        remoteDataSource.createCryptoDeposit(
            cryptoDepositRequest
        )

    suspend fun withdrawCrypto(cryptoWithdrawRequest: CryptoWithdrawRequest) =
        remoteDataSource.createCryptoWithdraw(
            cryptoWithdrawRequest
        )

    suspend fun withdrawToman(
        tomanWithdrawRequest: TomanWithdrawRequest
    ) = remoteDataSource.createTomanWithdraw(tomanWithdrawRequest)


    fun getAllExchangeHistory() = remoteDataSource.getAllExchangeHistory()

    /**
     * The two side methods differ only in the constant passed: 2 here and 1 below.
     */
    fun getSecondSideExchangeHistory() = remoteDataSource.getExchangeHistory(historySide = 2)

    fun getFirstSideExchangeHistory() = remoteDataSource.getExchangeHistory(historySide = 1)

    /**
     * The paging methods are not suspending, so they can be called outside a coroutine and only
     * start work when the Flow is collected.
     */
    fun getAllWalletHistory() = remoteDataSource.getAllWalletHistory()

    fun getWalletHistory() = remoteDataSource.getWalletHistory()

    fun getInvoiceCryptoDeposits(assetName: String) =
        remoteDataSource.getInvoiceCryptoDeposits(assetName)

    fun getInvoiceCryptoWithdrawals(assetName: String) =
        remoteDataSource.getInvoiceCryptoWithdrawals(assetName)

    suspend fun getNetworkList() = remoteDataSource.getNetworkList()
    /**
     * This method is marked suspend even though the data source method is not, so callers need a
     * coroutine just to obtain the Flow.
     */
    suspend fun getIncomeHistory() = remoteDataSource.getIncomeHistory()
    suspend fun verifyCryptoDeposit(cryptoDepositVerifyRequest: CryptoDepositVerifyRequest) =
        remoteDataSource.verifyCryptoDeposit(cryptoDepositVerifyRequest)

}
