/*
 * Picks a ticker color: BLACK when the old value is 0.0, GREEN for a rise, RED for a fall, and
 * null when unchanged.
 */
package app.orderbook2

import com.cyvatro.rabex.data.model.order_book.OrderColor

class PriceColorResolver {

    fun colorForChange(oldTicker: Double, newTicker: Double): OrderColor? = when {
        oldTicker == 0.0 -> OrderColor.BLACK
        newTicker - oldTicker > 0.0 -> OrderColor.GREEN
        newTicker - oldTicker < 0.0 -> OrderColor.RED
        else -> null
    }
}
