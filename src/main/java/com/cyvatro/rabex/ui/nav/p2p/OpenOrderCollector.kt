/*
 * Handles open-order socket results. A success publishes its payload, which may be null, to
 * openOrderState and logs it. A failure only logs the error message, and any other result kind is
 * ignored.
 */
package com.cyvatro.rabex.ui.nav.p2p

import android.util.Log
import app.network.RequestResult
import com.cyvatro.rabex.data.model.open_order.socket.OpenOrderSocketResponse
import kotlinx.coroutines.flow.FlowCollector

class OpenOrderCollector(
    private val model: P2pTradeViewModel
) : FlowCollector<RequestResult<OpenOrderSocketResponse?>> {
    override suspend fun emit(value: RequestResult<OpenOrderSocketResponse?>) {
        when (value) {
            is RequestResult.Success -> {
                model.openOrderState.emit(value.data)
                Log.i("open-order-socket", "observeOpenOrderList: ${value.data}")
            }

            is RequestResult.Failure -> {
                // A failure leaves openOrderState untouched, so the last successful payload stays
                // published.
                Log.i(
                    "open-order-socket",
                    "observeOpenOrderList: ${value.errorEntity.message()} "
                )
            }

            else -> {}
        }
    }
}
