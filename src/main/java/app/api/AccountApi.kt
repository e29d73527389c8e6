/*
 * Declares two Retrofit suspend calls that fetch balance statements: a list of summaries for all
 * assets, and the summary for one asset named in the path.
 */
package app.api

import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.UserBalanceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface AccountApi {

    @GET("accounting/statement/filter/brief/0/0")
    suspend fun getStatementBriefs(): Response<BaseResponse<List<UserBalanceResponse>?>>

    @GET("accounting/statement/brief/{asset}")
    suspend fun getAssetStatement(@Path("asset") asset: String): Response<BaseResponse<UserBalanceResponse?>>
}
