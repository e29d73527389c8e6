/*
 * Answers each ping from the open-order socket by sending the fixed value 3 through
 * openOrderService, whatever value was received, and logs both directions.
 */
package com.cyvatro.rabex.ui.nav.p2p

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class PingPongCollector(
    private val model: P2pTradeViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Log.i("ping-pong-socket", "Receive Ping From OPEN-ORDER : $value")
        model.openOrderService.sendPing(3)
        Log.i("ping-pong-socket", "Send Ping To OPEN-ORDER: 3")
    }
}
