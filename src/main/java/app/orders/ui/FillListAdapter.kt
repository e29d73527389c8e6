/*
 * Shows the fills of one order as RecyclerView rows. onBindViewHolder passes the fill at each
 * position to FillViewHolder.bind, which writes the price, time, filled quantity, commission,
 * maker or receiver role and a computed total into an ItemFillBinding. The quote and base strings
 * from the constructor label every amount, and quote is read again on each bind.
 */
package app.orders.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.formatGroupedDouble
import app.common.parseDoubleSafe
import app.databinding.ItemFillBinding
import app.ui.bindings.setTimezoneDisplayText
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.Fill

class FillListAdapter(
    var fills: List<Fill>,
    var quote: String,
    val side: String,
    val base: String,
    val total: String

) : RecyclerView.Adapter<FillListAdapter.FillViewHolder>() {

    /**
     * Inner class, so bind can read the adapter's quote and base labels directly.
     */
    inner class FillViewHolder(val binding: ItemFillBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: Fill) {
            // The context is needed only to resolve the localized role strings below.
            val context = binding.root.context

            // 1) قیمت
            binding.priceValue.text = "${item.price.parseDoubleSafe().formatGroupedDouble()}  (${quote})"

            // 2) زمان
            binding.timeValue.setTimezoneDisplayText(item.transactTime.toLong())

            // 3) مقدار پر شده
            binding.filledValue.text = "${item.qty}  (${base})"

            // 4) کارمزد
            binding.phiValue.text = "${(item.commission)} (${(item.commissionAsset)})"

            // 5) نقش (Maker / Receiver)
            binding.roleValue.text = if (item.isMaker == true) {
                // Only a true isMaker selects the maker text; every other value takes the receiver
                // branch.
                context.getString(R.string.maker)
            } else {
                context.getString(R.string.receiver)
            }

            // 6) جمع کل = price × qty
            val total = item.price.toDouble() * item.qty.toDouble()
            binding.totalValue.text = "${total.formatGroupedDouble()}  (${quote})"


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FillViewHolder {
        // The row is inflated with attachToParent set to false because RecyclerView attaches the
        // view itself.
        val binding = ItemFillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FillViewHolder(binding)
    }

    /**
     * The row count follows the current fills list. Because fills is a plain var, a caller that
     * swaps it must also call a notify method before the list redraws.
     */
    override fun getItemCount(): Int = fills.size

    override fun onBindViewHolder(holder: FillViewHolder, position: Int) {
        holder.bind(fills[position])
    }
}
