package app.auth.factory

import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem

/**
 * Returns the same list instance it receives, without copying it.
 */
object TickerListIdentity : Function1<List<TickerResponseItem>, List<TickerResponseItem>> {
    override fun invoke(chart: List<TickerResponseItem>): List<TickerResponseItem> = chart
}
