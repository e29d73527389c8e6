/*
 * Declares one Retrofit suspend call that posts an ExchangeOrderRequest as the body and returns an
 * ExchangeOrderResponse wrapped in BaseResponse.
 */
package app.api

import com.cyvatro.rabex.cammon.network.BaseResponse
import com.cyvatro.rabex.data.model.ExchangeOrderRequest
import com.cyvatro.rabex.data.model.ExchangeOrderResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OtcOrderApi {

    @POST("financial-coordinator/otc/order/init")
    suspend fun initOtcOrder(@Body exchangeRequest: ExchangeOrderRequest): Response<BaseResponse<ExchangeOrderResponse>>
}
