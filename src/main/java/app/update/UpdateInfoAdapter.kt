/*
 * Lists UpdateInfoItem rows in a RecyclerView. Each row is inflated from ItemUpdateInfoBinding and
 * bound through the binding's item variable.
 */
package app.update

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemUpdateInfoBinding
import com.cyvatro.rabex.ui.model.UpdateInfoItem

class UpdateInfoAdapter(
  private var items: List<UpdateInfoItem>
) : RecyclerView.Adapter<UpdateInfoAdapter.UpdateInfoViewHolder>() {


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    UpdateInfoViewHolder(
      ItemUpdateInfoBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )

  /**
   * Replaces the whole list and reports every row as changed, so all visible rows are rebound. The
   * lint suppression covers this coarse notification.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun updateItems(items: List<UpdateInfoItem>) {
    this.items = items
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: UpdateInfoViewHolder, position: Int) {
    // Position stays below getItemCount, which reads the current items, so this index is within
    // range.
    holder.bind(items[position])
  }

  override fun getItemCount() = items.size

  inner class UpdateInfoViewHolder(val binding: ItemUpdateInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(updateInfoItem: UpdateInfoItem) {
      binding.item = updateInfoItem
    }
  }
}
