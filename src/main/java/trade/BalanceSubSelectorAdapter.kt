/*
 * Displays UserBalanceSubSelector entries in a RecyclerView through ItemListAdapter.
 * createItemViewHolder inflates one ExchangeSubselectorItemBinding row per holder, and
 * BalanceViewHolder.bind fills that row's binding variables and sends taps to the onItemClick
 * callback. The same callback is also handed to the ItemListAdapter base.
 */
package trade

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExchangeSubselectorItemBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector

class BalanceSubSelectorAdapter(
    items: List<UserBalanceSubSelector>,
    private val onItemClick: (UserBalanceSubSelector) -> Unit
) :
    ItemListAdapter<UserBalanceSubSelector>(items, onItemClick) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ExchangeSubselectorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BalanceViewHolder(itemBinding)
    }

    inner class BalanceViewHolder(private val binding: ExchangeSubselectorItemBinding) :
        RecyclerView.ViewHolder(binding.root),
        ItemBinder<UserBalanceSubSelector> {

        override fun bind(item: UserBalanceSubSelector) {
            binding.subSelector = item
            // Only the base asset's own entry follows its buy flags; other entries are always shown and enabled
            if (item.subSelector.symbol == item.subSelector.baseAssetInfo.name) {
                // For the base asset's own entry, selected follows buyVisibility and enabled
                // follows buyStatus, so hidden or stopped buying shows on that row.
                binding.selected = (
                    item.subSelector.baseAssetInfo.buyVisibility
                    )
                binding.enabled = (
                    item.subSelector.baseAssetInfo.buyStatus
                    )
            } else {
                binding.selected = (
                    true
                    )
                binding.enabled = (
                    true
                    )
            }
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now rather than an earlier one.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }
}
