/*
 * Shows Province items in a RecyclerView: each holder assigns its province to the row layout's
 * binding, and tapping the row passes that province to the action given at construction.
 */
package app.kyc.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProvinceItemBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.data.model.Province

class ProvinceAdapter(items: List<Province>, action :(Province) -> Unit): ItemListAdapter<Province>(items,action) {
    inner class ProvinceViewHolder(
        private val binding: ProvinceItemBinding
    ) : RecyclerView.ViewHolder(binding.root),ItemListAdapter.ItemBinder<Province>{

        override fun bind( item: Province):Unit{
            binding.province= item
            // The listener is set on every bind, so a recycled row reports the province it shows
            // now rather than an earlier one.
            binding.root.setOnClickListener {
                action(item)
            }
        }
    }
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ProvinceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProvinceViewHolder(binding)
    }

}
