/*
 * Collects integer pings from a flow and answers each one by sending ping 3 through the view
 * model's stream service.
 */
package com.cyvatro.rabex.ui.nav.p2p

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class PingCollector(private val model: P2pTradeViewModel) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        handlePing(value)
    }

    private suspend fun handlePing(value: Int) {
        Log.i("ping-pong-socket", "Receive Ping From STREAM : $value")
        model.streamService.sendPing(3)
        Log.i("ping-pong-socket", "Send Ping To STREAM: 3")
    }
}
