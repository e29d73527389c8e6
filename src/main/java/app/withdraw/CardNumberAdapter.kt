/*
 * Shows CardNumber items in a RecyclerView, one ShebaProfileItemBinding row per item. Tapping a
 * row passes its CardNumber to the action given to the constructor, which is handed on to
 * CardNumberItemAdapter.
 */
package app.withdraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvatro.rabex.ui.model.CardNumber
import app.databinding.ShebaProfileItemBinding
import app.ui.lists.ItemListAdapter

class CardNumberAdapter(
  items: List<CardNumber>,
  action: (CardNumber) -> Unit
) : CardNumberItemAdapter(items, action) {

  override fun createItemViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val binding = ShebaProfileItemBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )

    return CardNumberViewHolder(binding)
  }

  inner class CardNumberViewHolder(val binding: ShebaProfileItemBinding) :
    RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemBinder<CardNumber> {

    override fun bind(item: CardNumber) {
      binding.card = item
      // The listener is set again on every bind, so a recycled holder reports the card it shows
      // now and not an earlier one.
      binding.root.setOnClickListener { onItemClick(item, it) }
    }

    private fun onItemClick(item: CardNumber, view: View) {
      action.invoke(item)
    }
  }
}
