/*
 * Base RecyclerView adapter over a replaceable list. Subclasses create the view holders, and each
 * holder must implement ItemBinder for the adapter's item type, because binding casts to it.
 * Replacing or clearing the list redraws every row through notifyDataSetChanged.
 */
package app.ui.lists

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemListAdapter<T>(
    items: List<T>,
    val action: (T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<T> = items
        private set

    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun getItemCount(): Int {
        return items.size
    }

    fun clearItems() {
        items = listOf()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the current list are skipped, so the holder keeps whatever it showed
        // before.
        if (position >= 0 && position < items.size) {
            (holder as ItemBinder<T>).bind(items[position])
        }
    }

    interface ItemBinder<T> {
        fun bind(item: T)
    }
}
