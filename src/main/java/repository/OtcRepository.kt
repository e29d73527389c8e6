package repository

import app.api.OtcOrderApi
import app.network.BaseRemoteDataSource
import app.network.RequestResult
import com.cyvatro.rabex.data.model.ExchangeOrderRequest
import com.cyvatro.rabex.data.model.ExchangeOrderResponse

/**
 * Places OTC orders (buy or sell crypto for toman) through OtcOrderApi.
 */
class OtcRepository(private val otcService: OtcOrderApi) : BaseRemoteDataSource() {
    suspend fun submitOrder(request: ExchangeOrderRequest): RequestResult<ExchangeOrderResponse> =
        safeCall({ otcService.initOtcOrder(request) }, { it })
}
