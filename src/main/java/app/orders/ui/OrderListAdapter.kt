/*
 * Lists orders as RecyclerView rows backed by a mutable rows list. clearRows and mergeRows change
 * that list in place and then redraw everything with notifyDataSetChanged. OrderViewHolder.bind
 * derives a fill percentage from each order's fills, formats the price, totals, commission and
 * average price, and maps the status, side and type codes to localized text and colors. Tapping
 * the history icon sends the invoice id and several already-displayed texts to the onItemClick
 * callback.
 */
package app.orders.ui

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.formatGroupedDouble
import app.common.hide
import app.common.normalizeDigits
import app.common.parseDoubleSafe
import app.common.setOnSafeClick
import app.common.show
import app.databinding.ItemOrderBinding
import app.ui.bindings.setTimezoneDisplayText
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.Row

/**
 * rows is the caller's own list instance, so clearRows and mergeRows also change the list the
 * caller holds.
 */
class OrderListAdapter(
    var rows: MutableList<Row>,
    private val onItemClick: (orderId: String, time: String, tradeType: String, orderType: String, fillAmount: String, status: String) -> Unit
) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {

    companion object {
    }

    /**
     * Empties the shared list in place and redraws every row; any other holder of this list sees
     * it empty too.
     */
    fun clearRows() {
        rows.clear()
        notifyDataSetChanged()
    }

    /**
     * Inner class, so bind can reach the adapter's onItemClick callback.
     */
    inner class OrderViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: Row) {
            // Holders are recycled, so each bind hides the cancel text and progress bar and shows
            // the history icon again, whatever a previous row left behind.
            binding.tvCancelOrder.hide()
            binding.ivOpenHistory.show()
            binding.pbCancelOrder.hide()
            // The pair is shown as base/quote.
            binding.tvAssetName.text = "${item.base}/${item.quote}"

            // Fill total calculation
            try {
                // Null or empty fills give a zero percentage without any division.
                if (item.fills.isNullOrEmpty()) {
                    binding.tvFillValue.text = "0".normalizeDigits() + " %"

                } else {
                    var fillTotal = 0.0
                    for (fill in item.fills) {
                        Log.i("fill-item", "${fill.qty.toDouble()} , ")
                        fillTotal += fill.qty.toDouble()
                    }

                    Log.i("fill-total", "sum (${item.origQty}) -------->  ${(fillTotal / item.origQty.toDouble()) * 100} ----> ${item.status}")

                    binding.tvFillValue.text =
                        "${((fillTotal / item.origQty.toDouble()) * 100).toInt()} %"

                    // For a filled order, a fixed literal replaces the computed percentage,
                    // whatever the fill quantities summed to.
                    if (item.status == "ORDER_STATUS_FILLED") binding.tvFillValue.text = "\u06f1\u06f0\u06f0 \u066a"

                }

            } catch (e: Exception) {
            }

            // 1) قیمت
            if (item.quote == "TMN") {
                binding.tvPriceValue.text =
                    "${(item.price.toDoubleOrNull()?.toLong()?.toString() ?: item.price).parseDoubleSafe().formatGroupedDouble()}  (${item.quote})"
            } else {
                // Other quotes keep their decimal part and go straight through parseDoubleSafe and
                // formatGroupedDouble.
                binding.tvPriceValue.text =
                    "${item.price.parseDoubleSafe().formatGroupedDouble()}  (${item.quote})"
            }

            // 2) زمان
            binding.tvTimeValue.setTimezoneDisplayText(item.transactTime.toLong())


            // 3) مقدار پر شده = پر شده
            binding.tvTotalValue.text =
                "${item.cummulativeQuoteQty.parseDoubleSafe().formatGroupedDouble()}"

            // 4) کارمزد = مجموع fills
            val commissionSum = item.fills?.sumOf { it.commission.toDouble() }
            // commissionSum is null when fills is null. With fills of 0.5 and 0.25 it is 0.75,
            // shown with the commissionAsset of the first fill only.
            if (!item.fills.isNullOrEmpty()) {
                binding.tvCommissionValue.text =
                    "${commissionSum ?: 0} ${item.fills.first().commissionAsset}"

            } else {
                // When there are no fills the commission text is set to empty, which also clears
                // whatever a recycled holder showed.
                binding.tvCommissionValue.text = ""
            }

            // وضعیت سفارش باتوجه به حالت های مختلف
            val context = binding.root.context
            // Each known status code gets its own string and color. ORDER_STATUS_UNSPECIFIED and
            // any unrecognized code share the unspecified text in grey.
            when (item.status) {

                "ORDER_STATUS_NEW" -> {
                    binding.tvStateValue.text = context.getString(R.string.text_order_status_new)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.new_color_info_100
                        )
                    )
                }

                "ORDER_STATUS_REJECTED" -> {
                    // Rejected, cancelled, market cancelled and expired orders all use
                    // color_text_red_sell, the same color used for sell orders.
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_rejected)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_text_red_sell
                        )
                    )
                }

                "ORDER_STATUS_PARTIALLY_FILLED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_partially_filled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.new_color_warning_100
                        )
                    )
                }

                "ORDER_STATUS_FILLED" -> {
                    binding.tvStateValue.text = context.getString(R.string.text_order_status_filled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.new_color_success_100
                        )
                    )
                }

                "ORDER_STATUS_CANCELLED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_canceled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_text_red_sell
                        )
                    )
                }

                "ORDER_STATUS_PARTIALLY_CANCELLED" -> {
                    // Partially cancelled, market partially cancelled and partially expired orders
                    // share new_color_success_60.
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_partially_canceled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.new_color_success_60
                        )
                    )
                }

                "ORDER_STATUS_MARKET_CANCELLED" -> {
                    // Unlike the other statuses, this string is formatted with the order's base
                    // and origQty.
                    binding.tvStateValue.text =
                        context.getString(
                            R.string.order_status_market_cancelled,
                            item.base,
                            item.origQty
                        )
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_text_red_sell
                        )
                    )
                }

                "ORDER_STATUS_MARKET_PARTIALLY_CANCELLED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_market_partiallyـcanceled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.new_color_success_60
                        )
                    )
                }

                "ORDER_STATUS_EXPIRED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_expired)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_text_red_sell
                        )
                    )
                }

                "ORDER_STATUS_PARTIALLY_EXPIRED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_partially_expired)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.new_color_success_60
                        )
                    )
                }

                "ORDER_STATUS_UNSPECIFIED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_unspecified)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.new_color_black_40
                        )
                    )
                }

                else -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_unspecified)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.new_color_black_40
                        )
                    )
                }
            }

            // نوع سفارش
            if (item.side == "ORDER_SIDE_BUY") {
                // Only ORDER_SIDE_BUY counts as a buy; every other side value, including an
                // unknown one, is shown as sell in red.
                binding.tvTradeTypeValue.text = context.getString(R.string.buy)
                binding.tvTradeTypeValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.new_color_success_100
                    )
                )

            } else {
                binding.tvTradeTypeValue.text = context.getString(R.string.sell)
                binding.tvTradeTypeValue.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_text_red_sell
                    )
                )

            }

            // AVG Price
            binding.tvAverageValue.text =
                "${item.avgPrice.parseDoubleSafe().formatGroupedDouble()}  (${item.quote})"

            // نوع سفارش
            binding.tvTypeValue.text = if (item.type == "ORDER_TYPE_MARKET") {
                // Only ORDER_TYPE_MARKET shows as market; every other type shows as limit.
                context.getString(R.string.market)
            } else context.getString(R.string.limit)

            // مقدار = orig_qty
            binding.tvValueValue.text =
                "${item.origQty.parseDoubleSafe().formatGroupedDouble()}  (${item.base})"

            // The handler reads the view texts when the icon is tapped. The callback therefore
            // receives the formatted, localized strings on screen (time, side, type, fill
            // percentage and status) rather than raw codes, along with invoiceId as the order id.
            binding.ivOpenHistory.setOnSafeClick {
                onItemClick(
                    item.invoiceId,
                    binding.tvTimeValue.text.toString(),
                    binding.tvTradeTypeValue.text.toString(),
                    binding.tvTypeValue.text.toString(),
                    binding.tvFillValue.text.toString(),
                    binding.tvStateValue.text.toString(),
                )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // The row is inflated with attachToParent set to false because RecyclerView attaches it
        // itself.
        val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    /**
     * The count follows the live rows list, which clearRows and mergeRows change.
     */
    override fun getItemCount(): Int = rows.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // position indexes straight into rows, so rows must not change without a matching notify
        // call.
        holder.bind(rows[position])
    }

    /**
     * Appends only rows whose invoiceId is not yet present. Because rows grows during the loop,
     * duplicates within newData are dropped too: with rows A and B and newData A, C, C, only one C
     * is added. An existing row is never replaced by its newer copy, and the original order is
     * kept. Each merge redraws the whole list.
     */
    fun mergeRows(newData: List<Row>) {
        newData.forEach { row -> if (rows.none { it.invoiceId == row.invoiceId }) rows.add(row) }
        notifyDataSetChanged()
    }

}
