/*
 * Fills an order-book list where each row pairs one ask level with one bid level. updateItems
 * replaces the list (null becomes empty) and redraws everything. getItemCount caps the visible
 * rows at 20. Each bind formats amounts compactly and formats prices with grouping unless the
 * price is the "--" placeholder. It then sets the two depth bars from the average values, capped
 * at 100.
 */
package app.orderbook

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.formatCompactAmount
import app.common.formatGroupedDouble
import app.common.parseDoubleSafe
import app.databinding.DoubleOrderBookItemBinding
import com.cyvatro.rabex.data.model.order_book.DoubleOrderBook
import kotlin.math.min

class OrderBookAdapter(
    private var items: List<DoubleOrderBook>
) : RecyclerView.Adapter<OrderBookAdapter.OrderBookViewHolder>() {

    companion object {}

    override fun onBindViewHolder(holder: OrderBookViewHolder, position: Int) {
        // This guard skips binding when the list is empty, so no index lookup is made on it.
        if (items.isNotEmpty()) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderBookViewHolder {
        val binding = DoubleOrderBookItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderBookViewHolder(binding)
    }

    fun updateItems(newItems: List<DoubleOrderBook>?) {
        // Clearing first means a null argument leaves an empty list rather than the old one.
        items = emptyList()
        if (newItems != null) {
            items = newItems
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Only the top 20 levels are shown, so 35 items give 20 rows while 5 give 5.
        return min(items.size, 20)
    }

    inner class OrderBookViewHolder(
        private val binding: DoubleOrderBookItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(orderBook: DoubleOrderBook) {
            binding.amountAsk.text = formatCompactAmount(orderBook.amountAsk)
            binding.amountBid.text = formatCompactAmount(orderBook.amountBid)

            // "--" marks a missing price and is shown unformatted
            if (orderBook.priceAsk != "--") {
                binding.priceAsk.text = formatGroupedDouble(parseDoubleSafe(orderBook.priceAsk))
            } else {
                binding.priceAsk.text = orderBook.priceAsk
            }

            if (orderBook.priceBid != "--") {
                binding.priceBid.text = formatGroupedDouble(parseDoubleSafe(orderBook.priceBid))
            } else {
                binding.priceBid.text = orderBook.priceBid
            }

            // Depth bars are capped at 100
            val askProgress = if (orderBook.averageAsk.toDouble() > 100.0) 100 else orderBook.averageAsk.toDouble().toInt()
            val bidProgress = if (orderBook.averageBid.toDouble() > 100.0) 100 else orderBook.averageBid.toDouble().toInt()

            binding.askProgress.progress = askProgress
            // The bid bar follows the same cap and truncation as the ask bar.
            binding.bidProgress.progress = bidProgress
        }
    }
}
