/*
 * Lists SubSelector items in a RecyclerView through ItemHomeAssetBinding. submitItems swaps in
 * both the items and a map of klines keyed by market. Each bind copies the matching kline onto its
 * item, and a tap on the row hands that item to the constructor's action.
 */
package app.ui.market

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHomeAssetBinding
import com.cyvatro.rabex.data.model.KlineResponse
import com.cyvatro.rabex.data.model.SubSelector

class SubSelectorAdapter(
    private var items: List<SubSelector>,
    private var klineHashMap: HashMap<String, KlineResponse> = hashMapOf(),
    private var action: (SubSelector) -> Unit
) : RecyclerView.Adapter<SubSelectorAdapter.SubSelectorViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<SubSelector>, klineHashMap: HashMap<String, KlineResponse>) {
        this.items = items
        this.klineHashMap = klineHashMap
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SubSelectorViewHolder, position: Int) {
        val item = items[position]
        // Writes onto the item itself on each bind. A market absent from the map sets kline to
        // null, clearing any earlier value.
        item.kline = klineHashMap[item.market]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubSelectorViewHolder {
        val binding = ItemHomeAssetBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SubSelectorViewHolder(binding,action)
    }

    class SubSelectorViewHolder(
        private val binding: ItemHomeAssetBinding,
        private val action: (SubSelector) -> Unit
        ) : RecyclerView.ViewHolder((binding.root)) {
        fun bind(selector: SubSelector) {
            binding.selector = selector
            binding.root.setOnClickListener {
                action(selector)
            }
            // Applies the binding at once, so the row shows the new selector before it is laid out
            // rather than a frame later.
            binding.executePendingBindings()
        }
    }

}
