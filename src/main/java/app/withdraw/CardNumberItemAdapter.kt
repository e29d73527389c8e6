/*
 * Shows each CardNumber as a row inflated from ItemCardNumberBinding. The view holder gives the
 * item to the binding and sends a row click to the action inherited from ItemListAdapter.
 */
package app.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCardNumberBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.ui.model.CardNumber

/**
 * an adapter that shows sheba numbers list
 */
open class CardNumberItemAdapter(
  items: List<CardNumber>,
  onItemClick: (CardNumber) -> Unit
) : ItemListAdapter<CardNumber>(items, onItemClick) {

  /**
   * attachToRoot is false, so the RecyclerView adds the row to parent itself rather than the
   * inflater doing it.
   */
  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return CardViewHolder(ItemCardNumberBinding.inflate(layoutInflater, parent, false))
  }

  inner class CardViewHolder(
    private val binding: ItemCardNumberBinding
  ) : RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemBinder<CardNumber> {

    override fun bind(item: CardNumber) {
      binding.cardNumber = item
      // The listener is set again on every bind because holders are recycled, so a click reports
      // the card currently shown, not one bound earlier.
      binding.root.setOnClickListener { action(item) }
    }
  }
}
