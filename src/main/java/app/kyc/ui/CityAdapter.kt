/*
 * Shows City items in a RecyclerView: each holder hands its city to the row layout's binding, and
 * tapping the row passes that city to the action given at construction.
 */
package app.kyc.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCityBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.data.model.City

class CityAdapter(items: List<City>, action :(City) -> Unit): ItemListAdapter<City>(items,action) {
    inner class CityViewHolder(
        private val binding: ItemCityBinding
    ) : RecyclerView.ViewHolder(binding.root),ItemListAdapter.ItemBinder<City>{

        override fun bind( item: City):Unit{
            binding.city= item
            binding.root.setOnClickListener {
                action(item)
            }
        }
    }
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        val binding = ItemCityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CityViewHolder(binding)
    }

}
