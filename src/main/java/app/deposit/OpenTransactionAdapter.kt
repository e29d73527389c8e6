/*
 * Shows the wallet's open transactions in a RecyclerView, titling each row with its invoice
 * number. Tapping a row's amount text passes the matching item to onItemClick. setItems swaps in a
 * new list and redraws every row, so bound views and click handlers always read from the current
 * list.
 */
package app.deposit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.setOnSafeClick
import app.databinding.DepositOpenTransactionBinding
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.wallet.WalletOpenTransactionItem

class OpenTransactionAdapter(
    private var items: List<WalletOpenTransactionItem>,
    private val onItemClick: (WalletOpenTransactionItem) -> Unit
) : RecyclerView.Adapter<OpenTransactionAdapter.OpenTransactionViewHolder>() {

    inner class OpenTransactionViewHolder(val binding: DepositOpenTransactionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: WalletOpenTransactionItem) {
            // The invoice number fills the argument slot of the continue_deposit_crypto string
            // resource.
            binding.titleText.text =
                binding.root.context.getString(R.string.continue_deposit_crypto, item.invoiceNumber)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenTransactionViewHolder {
        val binding = DepositOpenTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OpenTransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OpenTransactionViewHolder, position: Int) {
        holder.bind(items[position])
        holder.binding.amountText.setOnSafeClick {
            // The item is looked up at click time through getItems(), using the position captured
            // when the row was bound, not the item object passed to bind.
            onItemClick.invoke(getItems()[position])
        }
    }

    fun setItems(newItems: List<WalletOpenTransactionItem>) {
        items = newItems
        // Rebinding every row also renews each click handler's captured position against the new
        // list.
        notifyDataSetChanged()
    }

    fun getItems() = items
    override fun getItemCount() = items.size
}
