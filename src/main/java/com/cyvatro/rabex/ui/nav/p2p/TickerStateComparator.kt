/*
 * Predicate that treats two ticker socket messages as equal whenever their lastClosePrice values
 * match, regardless of every other field.
 */
package com.cyvatro.rabex.ui.nav.p2p

import com.cyvatro.rabex.data.model.ticker.socket.TickerSocketResponse

internal object TickerStateComparator :
    (TickerSocketResponse, TickerSocketResponse) -> Boolean {
    override fun invoke(
        oldVal: TickerSocketResponse,
        newVal: TickerSocketResponse
    ) = (oldVal.data.lastClosePrice == newVal.data.lastClosePrice)
}
