/*
 * Shows CardNumber items in a RecyclerView through the shared ItemListAdapter base, which holds
 * the items and the click action; each row inflates ItemBankCardBinding and binds one card.
 */
package app.model.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBankCardBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.ui.model.CardNumber

class CardNumberAdapter(
    items: List<CardNumber>,
    action: (CardNumber) -> Unit,
) : ItemListAdapter<CardNumber>(items, action) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bin = ItemBankCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CardNumberViewHolder(bin)
    }

    inner class CardNumberViewHolder(
        private val binding: ItemBankCardBinding
    ) : RecyclerView.ViewHolder(binding.root),
        ItemListAdapter.ItemBinder<CardNumber> {
        override fun bind(item: CardNumber) {
            binding.cardNumber = item
            // A tap anywhere on the row passes that row's card to the action; each bind sets a new
            // listener, so a recycled row reports the card it now shows.
            binding.root.setOnClickListener {
                action(item)
            }
        }
    }
}
