/*
 * Shows an order book as RecyclerView rows of two kinds: order rows, and one last-price row that
 * is marked by type NOTHING. getItemViewType picks the kind for each position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the item to that holder. The list is
 * swapped as a whole through replaceItems. updatePrice changes the NOTHING row's price in place
 * and then redraws every row. orderBookMode is read at bind time, so a change to it shows only
 * after the next refresh.
 */
package orderbook

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.order_book.OrderBook
import com.cyvatro.rabex.data.model.order_book.OrderBookType
import com.cyvatro.rabex.data.model.order_book.OrderColor
import com.cyvatro.rabex.data.model.ticker.api.TickerResponseItem
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeFragment
import app.common.formatCompactAmount
import app.common.formatGroupedDouble
import app.common.hide
import app.common.parseDoubleSafe
import app.common.show
import app.databinding.OrderBookRowBinding
import app.databinding.TopSpacerPriceItemBinding

class OrderBookAdapter(
  var orderBookMode: P2pTradeFragment.OrderType,
  items: List<OrderBook>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Private set means the list changes only through replaceItems, which also refreshes the view.
   */
  var items: List<OrderBook> = items
    private set

  companion object {
    const val VIEW_TYPE_ORDER_ROW = 1
    const val VIEW_TYPE_LAST_PRICE = 2
  }

  fun replaceItems(newItems: List<OrderBook>) {
    this.items = newItems
    notifyDataSetChanged()
  }

  @SuppressLint("NotifyDataSetChanged")
  fun updatePrice(item: TickerResponseItem?) {
    // The NOTHING row carries the ticker's last price
    val price = items.firstOrNull { it.type == OrderBookType.NOTHING }
    price?.let {
      // A null ticker or a null close writes "--". If no NOTHING row exists, nothing is written,
      // but the full refresh below still runs.
      it.price = item?.close ?: "--"
    }
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // With no items nothing is bound, and the holder keeps what it showed before.
    if (items.isNotEmpty()) {
      if (holder is OrderRowViewHolder) {
        holder.bind(items[position])
      } else if (holder is LastPriceViewHolder) {
        holder.bind(items[position])
      } else {
        throw IllegalArgumentException("Invalid holder: $holder")
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    when (viewType) {
      VIEW_TYPE_ORDER_ROW -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_order_book, parent, false)
        OrderRowViewHolder(view)
      }

      VIEW_TYPE_LAST_PRICE -> {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_ticker, parent, false)
        LastPriceViewHolder(view)
      }

      else -> throw IllegalArgumentException("Invalid ViewHolder Type")
    }

  /**
   * At most 11 rows are shown. With 20 items the count is 11, so items at indices 11 to 19 are
   * never bound.
   */
  override fun getItemCount() = minOf(items.size, 11)

  /**
   * The NOTHING row gets VIEW_TYPE_LAST_PRICE, which is LastPriceViewHolder over item_ticker. All other rows
   * get VIEW_TYPE_ORDER_ROW, which is OrderRowViewHolder over item_order_book.
   */
  override fun getItemViewType(position: Int): Int {
    return if (items[position].type == OrderBookType.NOTHING) VIEW_TYPE_LAST_PRICE else VIEW_TYPE_ORDER_ROW
  }

  inner class OrderRowViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val binding: OrderBookRowBinding = OrderBookRowBinding.bind(itemView)

    fun bind(item: OrderBook) {
      binding.amountText.text = formatCompactAmount(item.amount)
      val color: Int
      val progressDrawable: Drawable
      // Any color other than GREEN, BLACK included, gets the red sell text and bar.
      if (item.color == OrderColor.GREEN) {
        color = ContextCompat.getColor(binding.root.context, R.color.new_color_success_100)
        progressDrawable =
          ContextCompat.getDrawable(binding.root.context, R.drawable.green_custom_progress_background)!!
      } else {
        color = ContextCompat.getColor(binding.root.context, R.color.color_text_red_sell)
        progressDrawable =
          ContextCompat.getDrawable(binding.root.context, R.drawable.red_custom_progress_background)!!
      }
      binding.amountText.setTextColor(color)
      binding.highlightProgress.progressDrawable = progressDrawable
      // The progress bar is capped at 100. A value over 100 becomes 100, and anything else goes
      // through toInt, which drops any fraction.
      val value = if (item.average > 100) 100 else item.average.toInt()
      binding.highlightProgress.progress = value
      // "--" is the placeholder for a missing price and is shown as it is, without parsing.
      if (item.price != "--") {
        binding.priceText.text = formatGroupedDouble(item.price.parseDoubleSafe())
      } else {
        binding.priceText.text = item.price
      }
    }
  }

  inner class LastPriceViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    val binding: TopSpacerPriceItemBinding = TopSpacerPriceItemBinding.bind(itemView)

    fun bind(item: OrderBook) {
      // The spacer above the last price is shown only in BID mode. ASK and BOTH hide it.
      when (orderBookMode) {
        P2pTradeFragment.OrderType.ASK -> hide(binding.topSpacer)
        P2pTradeFragment.OrderType.BID -> show(binding.topSpacer)
        P2pTradeFragment.OrderType.BOTH -> hide(binding.topSpacer)
      }

      binding.lastPriceView.text = formatGroupedDouble(item.price.parseDoubleSafe())
        .takeIf { it.isNotEmpty() } ?: "-"
      // Any color other than RED, GREEN or BLACK keeps the view's current text color. On a
      // recycled view that may be the color from its previous bind.
      val textColor = when(item.color) {
        OrderColor.RED -> ContextCompat.getColor(binding.root.context, R.color.color_text_red_sell)
        OrderColor.GREEN -> ContextCompat.getColor(binding.root.context, R.color.new_color_success_100)
        OrderColor.BLACK -> ContextCompat.getColor(binding.root.context, R.color.black)
        else -> binding.lastPriceView.currentTextColor
      }
      binding.lastPriceView.setTextColor(textColor)
    }
  }
}
