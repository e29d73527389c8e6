/*
 * Shows UserBalanceSelector rows in a RecyclerView, each inflated from a data-binding layout, and
 * passes the tapped row's item to the action given at construction. The whole list is swapped at
 * once through setItems, which redraws every row.
 */
package trade

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExchangeSelectorItemBinding
import com.cyvatro.rabex.ui.model.UserBalanceSelector

class BalanceSelectorAdapter(
    private var items: List<UserBalanceSelector>,
    private var action: (UserBalanceSelector) -> Unit
)
    : RecyclerView.Adapter<BalanceSelectorAdapter.BalanceSelectorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceSelectorViewHolder =
        ExchangeSelectorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding ->
            BalanceSelectorViewHolder(binding, action)
        }

    /**
     * Replaces the list and redraws all rows, because no difference is computed between the old
     * and new items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<UserBalanceSelector>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BalanceSelectorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class BalanceSelectorViewHolder(
        private val binding: ExchangeSelectorItemBinding,
        private val itemAction: (UserBalanceSelector) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind because a recycled holder shows a
         * different item. executePendingBindings applies the bound values immediately rather than
         * on the next frame.
         */
        fun bind(userBalanceSelector: UserBalanceSelector) {
            binding.setSelector(userBalanceSelector)
            binding.root.setOnClickListener { itemAction(userBalanceSelector) }
            binding.executePendingBindings()
        }
    }
}
