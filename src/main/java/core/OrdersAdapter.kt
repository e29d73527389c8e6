package core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemMarketHistoryOrderBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.data.model.p2p.AggTradeResponse

/** The market's recent trades, one bound item_market_history_order row each. */
class OrdersAdapter(
    items: List<AggTradeResponse>,
    onItemClickListener: (AggTradeResponse) -> Unit
) : ItemListAdapter<AggTradeResponse>(items, onItemClickListener) {

    fun submitList(list: List<AggTradeResponse>) = setItems(list)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TradeViewHolder(ItemMarketHistoryOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class TradeViewHolder(private val binding: ItemMarketHistoryOrderBinding) :
        RecyclerView.ViewHolder(binding.root), ItemBinder<AggTradeResponse> {
        override fun bind(item: AggTradeResponse) {
            binding.setAggTrade(item)
            binding.executePendingBindings()
            binding.root.setOnClickListener { action(item) }
        }
    }
}
