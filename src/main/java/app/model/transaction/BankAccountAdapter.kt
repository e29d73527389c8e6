/*
 * Shows bank accounts in a RecyclerView, inflating one data-bound row per item and passing taps to
 * the action lambda given at construction.
 */
package app.model.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BankAccountItemBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.data.model.banks.BankAccount

class BankAccountAdapter(
    items: List<BankAccount>,
    action: (BankAccount) -> Unit
) : ItemListAdapter<BankAccount>(items, action) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BankAccountItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BankAccountViewHolder(binding)
    }

    inner class BankAccountViewHolder(
        private val binding: BankAccountItemBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemBinder<BankAccount> {

        override fun bind(item: BankAccount) {
            binding.bankAccount = item
            // The listener is replaced on each bind, so a recycled row reports the account it now
            // shows, not an earlier one.
            binding.root.setOnClickListener { this.onItemClicked(item, it) }
        }

        private fun onItemClicked(item: BankAccount, view: View) {
            // The clicked view is ignored; only the account reaches the action.
            action(item)
        }
    }
}
