/*
 * Adapts UserBalanceSubSelector items to data-bound rows on top of ItemListAdapter, which receives
 * the item list and the click action.
 */
package trade

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserBalanceSubSelectorItemBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector

class SubSelectorAdapter(
    items: List<UserBalanceSubSelector>,
    action: (UserBalanceSubSelector) -> Unit
) : ItemListAdapter<UserBalanceSubSelector>(items, action) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = UserBalanceSubSelectorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SubSelectorViewHolder(binding)
    }

    /**
     * Inner so that bind can reach the action held by the enclosing adapter. Each bind replaces
     * the row's click listener, so a recycled row reports its current item.
     */
    inner class SubSelectorViewHolder(
        val binding: UserBalanceSubSelectorItemBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemBinder<UserBalanceSubSelector> {

        override fun bind(item: UserBalanceSubSelector) {
            binding.setSelector(item)
            binding.root.setOnClickListener { action(item) }
        }
    }
}
