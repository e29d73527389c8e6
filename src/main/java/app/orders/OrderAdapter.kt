/*
 * Shows order rows in a RecyclerView and lets the user ask to cancel each one. The adapter works
 * directly on the list passed in, adds rows only when their invoiceId is new, and redraws the
 * whole list after each batch. A row's isLoading flag drives the cancel control: bind shows a
 * progress bar instead of the cancel text while the flag is true, the cancel click sets it before
 * calling onItemCancel, and updateLoading changes it by invoiceId and redraws that row.
 */
package app.orders

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.Row
import app.databinding.ItemOrderBinding
import app.ui.bindings.setPersianTimezoneText
import app.common.formatGroupedDouble
import app.common.hide
import app.common.normalizeDigits
import app.common.parseDoubleSafe
import app.common.setOnSafeClick
import app.common.show

class OrderAdapter(
    var items: MutableList<Row>,
    private val onItemCancel: (Row) -> Unit
) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    /**
     * The list is the one given to the constructor, not a copy, so clearing it also empties the
     * caller's list.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        val binding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderViewHolder(binding)
    }

    /**
     * New rows are also checked against rows added earlier in the same batch: with ids A and B
     * present, a batch of B, C, C adds a single C. The whole list is redrawn even when nothing was
     * added.
     */
    fun addItems(newData: List<Row>) {
        newData.forEach { newItem ->
            if (items.none { it.invoiceId == newItem.invoiceId }) {
                items.add(newItem)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only the first row with a matching invoiceId is changed, and an id that is not in the list
     * does nothing.
     */
    fun updateLoading(invoiceId: String?, loading: Boolean) {
        val index = items.indexOfFirst { it.invoiceId == invoiceId }
        if (index != -1) {
            items[index].isLoading = loading
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class OrderViewHolder(private val binding: ItemOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: Row) {
            // Both branches set every control because holders are reused, so a row must not
            // inherit another row's loading state.
            if (item.isLoading) {
                binding.tvCancelOrder.isEnabled = false
                binding.pbCancelOrder.show()
                binding.tvCancelOrder.hide()
            } else {
                binding.tvCancelOrder.isEnabled = true
                binding.pbCancelOrder.hide()
                binding.tvCancelOrder.show()
            }

            // The history icon is hidden for every order row.
            binding.ivOpenHistory.hide()

            // Shown as base/quote, e.g. BTC/USDT.
            binding.tvAssetName.text = "${item.base}/${item.quote}"

            // The fill percentage is executedQty over origQty, truncated by toInt, so 0.3 of 0.9
            // gives 33 %. With no fills it shows 0 %, and a parse error is caught and leaves the
            // text unset in this bind.
            try {
                if (item.fills.isNullOrEmpty())
                    binding.tvFillValue.text = "0".normalizeDigits() + " %"
                else
                    binding.tvFillValue.text =
                        "${((item.executedQty.toDouble() / item.origQty.toDouble()) * 100).toInt()} %"
            } catch (ex: Exception) {
            }

            // TMN prices drop their fraction before formatting, so 12345.67 shows as 12345 with
            // grouping, and a price that does not parse is passed on unchanged. Other quotes keep
            // their decimals.
            if (item.quote == "TMN") {
                val temp = item.price.toDoubleOrNull()?.toLong()?.toString() ?: item.price
                val parsed = parseDoubleSafe(temp)
                binding.tvPriceValue.text = formatGroupedDouble(parsed) + "  (${item.quote})"
            } else {
                val parsed = parseDoubleSafe(item.price)
                binding.tvPriceValue.text = formatGroupedDouble(parsed) + "  (${item.quote})"
            }

            binding.tvTimeValue.setPersianTimezoneText(item.transactTime.toLong())

            // The total is the cumulative quote amount, shown without a unit suffix.
            binding.tvTotalValue.text = formatGroupedDouble(parseDoubleSafe(item.cummulativeQuoteQty))

            // Commission is the sum over all fills. Without any fill the text is cleared.
            val commission: Double? = (item.fills?.map { it.commission.toDouble() })?.sum()
            // Only the first fill's commissionAsset labels the summed commission.
            if (!item.fills.isNullOrEmpty()) {
                binding.tvCommissionValue.text =
                    "${commission ?: 0} ${item.fills.first().commissionAsset}"
            } else {
                binding.tvCommissionValue.text = ""
            }

            // Status text + color
            val context = binding.root.context
            // Each known status gets its own string and colour, and any other value shows the same
            // unspecified text and grey as ORDER_STATUS_UNSPECIFIED.
            when (item.status) {
                "ORDER_STATUS_PARTIALLY_FILLED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_partially_filled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.new_color_warning_100)
                    )
                }
                "ORDER_STATUS_NEW" -> {
                    binding.tvStateValue.text = context.getString(R.string.text_order_status_new)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.new_color_info_100)
                    )
                }
                "ORDER_STATUS_MARKET_PARTIALLY_CANCELLED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_market_partiallyـcanceled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.new_color_success_60)
                    )
                }
                "ORDER_STATUS_PARTIALLY_CANCELLED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_partially_canceled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.new_color_success_60)
                    )
                }
                "ORDER_STATUS_EXPIRED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_expired)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.color_text_red_sell)
                    )
                }
                "ORDER_STATUS_CANCELLED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_canceled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.color_text_red_sell)
                    )
                }
                "ORDER_STATUS_MARKET_CANCELLED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.order_status_market_cancelled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.color_text_red_sell)
                    )
                }
                "ORDER_STATUS_FILLED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_filled)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.new_color_success_100)
                    )
                }
                "ORDER_STATUS_REJECTED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_rejected)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.color_text_red_sell)
                    )
                }
                "ORDER_STATUS_PARTIALLY_EXPIRED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_partially_expired)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.new_color_success_60)
                    )
                }
                "ORDER_STATUS_UNSPECIFIED" -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_unspecified)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.new_color_black_40)
                    )
                }
                else -> {
                    binding.tvStateValue.text =
                        context.getString(R.string.text_order_status_unspecified)
                    binding.tvStateValue.setTextColor(
                        ContextCompat.getColor(context, R.color.new_color_black_40)
                    )
                }
            }

            // Buy/Sell
            if (item.side == "ORDER_SIDE_BUY") {
                binding.tvTradeTypeValue.text = context.getString(R.string.buy)
                binding.tvTradeTypeValue.setTextColor(
                    ContextCompat.getColor(context, R.color.new_color_success_100)
                )
            } else {
                // Every side other than ORDER_SIDE_BUY is shown as sell.
                binding.tvTradeTypeValue.text = context.getString(R.string.sell)
                binding.tvTradeTypeValue.setTextColor(
                    ContextCompat.getColor(context, R.color.color_text_red_sell)
                )
            }

            // The average price is labelled with the quote asset, like the price.
            val averagePriceValue = parseDoubleSafe(item.avgPrice)
            binding.tvAverageValue.text =
                formatGroupedDouble(averagePriceValue) + "  (${item.quote})"

            // Order type
            binding.tvTypeValue.text =
                if (item.type == "ORDER_TYPE_MARKET")
                    // Every type other than ORDER_TYPE_MARKET is labelled limit.
                    context.getString(R.string.market)
                else
                    context.getString(R.string.limit)

            // The value is the original order quantity in the base asset, not the executed part.
            val value = parseDoubleSafe(item.origQty)
            binding.tvValueValue.text = formatGroupedDouble(value) + "  (${item.base})"

            // The click updates the controls at once and sets isLoading on the row object, so a
            // rebind before the result arrives keeps the progress bar until the flag is set back,
            // for example through updateLoading.
            binding.tvCancelOrder.setOnSafeClick {
                binding.tvCancelOrder.isEnabled = false
                item.isLoading = true
                binding.pbCancelOrder.show()
                binding.tvCancelOrder.hide()
                notifyItemChanged(position)
                // The callback receives the same Row instance, already marked as loading.
                onItemCancel(item)
            }
        }
    }

    companion object
}
