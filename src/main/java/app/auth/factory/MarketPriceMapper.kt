/*
 * Converts price responses into MarketPrice values, parsing the numeric fields and skipping
 * entries that fail to parse.
 */
package app.auth.factory

import com.cyvatro.rabex.data.model.MarketPrice
import com.cyvatro.rabex.data.model.MarketPriceResponse

object MarketPriceMapper : Function1<List<MarketPriceResponse>, List<MarketPrice>> {

    override fun invoke(it: List<MarketPriceResponse>): List<MarketPrice> {
        return buildList {
            for (i in it) {

                // A NumberFormatException from any one field silently drops that whole entry, so
                // the output can be shorter than the input, or empty.
                try {
                    val x = with(i) {
                        MarketPrice(
                            market,
                            price.toDouble(),
                            time.toLong(),
                            sellPrice.toDouble(),
                            buyPrice.toDouble(),
                            realPrice.toDouble()
                        )
                    }
                    add(x!!)
                } catch (_: NumberFormatException) {
                }
            }
        }
    }
}
