/*
 * Binds a list of CardNumber items into RecyclerView rows through ItemListAdapter, inflating one
 * ItemCardNumberBinding per holder and passing each tapped row's item to the action callback.
 */
package app.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardNumberBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.ui.model.CardNumber

class CardNumberAdapter(
    items: List<CardNumber>,
    action: ((CardNumber) -> Unit)
) : ItemListAdapter<CardNumber>(items, action) {

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = ItemCardNumberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CardViewHolder(binding)
    }

    /**
     * The holder is inner so it can reach the adapter's action.
     */
    inner class CardViewHolder(private val binding: ItemCardNumberBinding) :
        RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemBinder<CardNumber> {
        override fun bind(item: CardNumber) {
            binding.setCardNumber(item)
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                action.invoke(item)
            }
        }
    }

}
