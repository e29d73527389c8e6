/*
 * Builds a SUBSCRIBE request for the symbol's depth stream, so "abc" becomes "abc@depth" with id
 * 2, then logs it and passes it to the view model's stream service.
 */
package com.cyvatro.rabex.ui.nav.p2p

import android.util.Log
import com.cyvatro.rabex.data.model.subscribe.SubscribeModel

suspend fun subscribeOrderBook(
    symbol: String,
    model: P2pTradeViewModel
) {
    val subscribeModel = SubscribeModel(
        method = "SUBSCRIBE",
        params = listOf("$symbol@depth"),
        id = 2
    )
        Log.i("stream-socket", "OrderBook Subscribed: $subscribeModel ")
    model.streamService.subscribe(subscribeModel)
}
