/*
 * Derives what the order book screen shows from order data: the largest and smallest ask or bid
 * totals, a floored depth percentage, and fixed-length row lists padded with "--" placeholder
 * rows. The pairs returned by findAskExtremes and findBidExtremes are the inputs that
 * calculateAskDepthPercent and calculateBidDepthPercent expect. padOrderBookList changes the
 * caller's list in place, removing the other side's rows and the ticker row. buildSummaryRows
 * leaves its input untouched and always returns eleven rows.
 */
package app.orderbook2

import app.common.parseDoubleSafe
import com.cyvatro.rabex.data.model.order_book.OrderBook
import com.cyvatro.rabex.data.model.order_book.OrderBookType
import com.cyvatro.rabex.data.model.order_book.OrderColor
import com.cyvatro.rabex.data.model.order_book.api.Ask
import com.cyvatro.rabex.data.model.order_book.api.Bid
import com.cyvatro.rabex.data.model.order_book.api.OrderBookResponseData
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment
import kotlin.math.abs
import kotlin.math.floor

class OrderBookCalculator {

    // ---- Extremes ----

    fun findAskExtremes(orderBookResponse: OrderBookResponseData): Pair<Ask?, Ask?> {
        // The pair is (largest total, smallest total). Either side is null when asks is null or
        // empty.
        val maxAsk =
            orderBookResponse.asks?.maxByOrNull {
                // A total that does not parse ranks lowest here and highest in the min search, so
                // it wins only when no total in the list parses.
                it.total.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY
            }
        val minAsk =
            orderBookResponse.asks?.minByOrNull {
                it.total.toDoubleOrNull() ?: Double.POSITIVE_INFINITY
            }
        return Pair(maxAsk, minAsk)
    }

    fun findBidExtremes(orderBookResponse: OrderBookResponseData): Pair<Bid?, Bid?> {
        // Mirrors findAskExtremes for bids and returns (largest total, smallest total).
        val maxBid =
            orderBookResponse.bids?.maxByOrNull {
                it.total.toDoubleOrNull() ?: Double.NEGATIVE_INFINITY
            }
        val minBid =
            orderBookResponse.bids?.minByOrNull {
                it.total.toDoubleOrNull() ?: Double.POSITIVE_INFINITY
            }
        return Pair(maxBid, minBid)
    }

    // ---- Depth percent ----

    fun calculateAskDepthPercent(total: String, askMinMax: Pair<Ask?, Ask?>): Double {
        // The percentage is total divided by the max-minus-min range, times 100, floored. For
        // example, max 200, min 100 and total 50 give floor(50 / 100 * 100) = 50. The result stays
        // 0.0 when either extreme is missing.
        val max = askMinMax.first?.total?.parseDoubleSafe()
        val min = askMinMax.second?.total?.parseDoubleSafe()
        var percentage = 0.0
        if (max != null && min != null) {
            try {
                percentage = floor((total.parseDoubleSafe() / (max - min)) * 100)
            } catch (ignored: NumberFormatException) {}
        }
        return percentage
    }

    fun calculateBidDepthPercent(total: String, bidMinMax: Pair<Bid?, Bid?>): Double {
        // Uses the same formula as the ask version, applied to the bid extremes pair.
        val max = bidMinMax.first?.total?.parseDoubleSafe()
        val min = bidMinMax.second?.total?.parseDoubleSafe()
        var percentage = 0.0
        if (max != null && min != null) {
            try {
                percentage = floor((total.parseDoubleSafe() / (max - min)) * 100)
            } catch (ignored: NumberFormatException) {}
        }
        return percentage
    }

    // ---- Padding helpers ----

    object BidTypePredicate : (OrderBook) -> Boolean {
        /**
         * These predicate objects are passed to removeAll in padOrderBookList to drop every row of
         * one side.
         */
        override fun invoke(orderBook: OrderBook): Boolean = orderBook.type == OrderBookType.BID
    }

    object AskTypePredicate : (OrderBook) -> Boolean {
        override fun invoke(orderBook: OrderBook): Boolean = orderBook.type == OrderBookType.ASK
    }

    /**
     * Keeps one side of the list, pulls out the ticker row and returns eleven rows. When the
     * ticker is found, that is ten order or placeholder rows plus the ticker. With moveToFirst the
     * ticker comes first; otherwise it comes last, after the reversed orders.
     */
    fun padOrderBookList(
        orderBookTypeList: P2pTradeFragment.OrderType,
        list: MutableList<OrderBook>,
        tickerItem: OrderBook,
        moveToFirst: Boolean,
    ): List<OrderBook> {
        // The placeholder's type and color follow moveToFirst, not orderBookTypeList: BID and
        // GREEN when true, ASK and RED otherwise. The same instance fills every padding slot.
        val defaultOrder =
            OrderBook(
                "--",
                emptyList(),
                "--",
                "--",
                if (moveToFirst) OrderBookType.BID else OrderBookType.ASK,
                if (moveToFirst) OrderColor.GREEN else OrderColor.RED,
                0.0,
            )
        // This mutates the caller's list. The ASK order type keeps every row that is not BID, and
        // any other order type keeps every row that is not ASK.
        if (orderBookTypeList == P2pTradeFragment.OrderType.ASK) {
            list.removeAll(BidTypePredicate)
        } else {
            list.removeAll(AskTypePredicate)
        }
        // The lookup depends on OrderBook equality to find the ticker.
        val index = list.indexOf(tickerItem)
        if (index == -1) {
            // The range 0..10 is inclusive, so the result is eleven placeholder rows.
            return (0..10).map { defaultOrder }.toMutableList()
        }
        // Removing the ticker here stops it from appearing twice once it is placed at the start or
        // the end.
        list.removeAt(index)
        if (moveToFirst) {
            // Ticker first, then the remaining orders padded with placeholders, 11 rows at most
            val size = abs(list.size - 10)
            // With 4 orders left, 6 placeholders are added. With 15 left, 5 are added, but
            // take(11) still trims the result.
            val padded = (list + (0 until size).map { defaultOrder }).toMutableList()
            padded.add(0, tickerItem)
            return padded.take(11).toMutableList()
        } else {
            // Placeholders and the reversed orders first, ticker last
            return if (list.size >= 10) {
                // Only the first ten orders are kept, in reversed order, followed by the ticker.
                list.take(10).reversed().toMutableList().let {
                    it.add(tickerItem)
                    it
                }
            } else {
                // For example, 3 orders give 7 placeholders, then the 3 orders reversed, then the
                // ticker: 11 rows.
                val size = abs(10 - list.size)
                val defaultItems = (0 until size).map { defaultOrder }
                defaultItems.toMutableList().apply {
                    addAll(list.reversed())
                    add(tickerItem)
                }
            }
        }
    }

    /**
     * Builds five ask slots, then item, then five bid slots, so the result always has 11 rows.
     * Asks are the first five ASK rows in reversed order, padded in front. Bids are the first five
     * BID rows, padded after. For example, asks a1 and a2 yield three placeholders, a2, a1, then
     * item.
     */
    fun buildSummaryRows(list: List<OrderBook>, item: OrderBook): List<OrderBook> {
        val topBids = list.filter { it.type == OrderBookType.BID }.take(5)
        val topAsks = list.filter { it.type == OrderBookType.ASK }.take(5).reversed()
        val defaultBid =
            OrderBook(
                "--",
                emptyList(),
                "--",
                "--",
                OrderBookType.BID,
                OrderColor.GREEN,
                0.0,
            )
        val defaultAsk =
            OrderBook("--", emptyList(), "--", "--", OrderBookType.ASK, OrderColor.RED, 0.0)
        val bidPad = (topBids.size until 5).map { defaultBid }
        val askPad = (topAsks.size until 5).map { defaultAsk }
        return (askPad + topAsks + listOf(item) + topBids + bidPad).toMutableList()
    }
}
