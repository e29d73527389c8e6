/*
 * Fills the market rows of a RecyclerView from the bottom-sheet binding. createItemViewHolder
 * inflates a row and wraps it in a MarketViewHolder. That holder's bind sets the bookmark star,
 * the base and quote names, the price and the change for one item. It then sends a row click to
 * the inherited item action and a star click to onBookmarkClickAction.
 */
package elledex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.formatGroupedDouble
import app.common.parseDoubleSafe
import app.databinding.P2pMarketBottomSheetBinding
import app.ui.bindings.setRateBackgroundAndText
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.data.model.MarketType

class MarketListAdapter(
    items: List<CombineMarketResponse>,
    onItemClickAction: (CombineMarketResponse) -> Unit,
    val onBookmarkClickAction: (CombineMarketResponse, Int) -> Unit
) : ItemListAdapter<CombineMarketResponse>(items, onItemClickAction) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            P2pMarketBottomSheetBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        return MarketViewHolder(binding)
    }

    inner class MarketViewHolder(private val binding: P2pMarketBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.root),
        ItemListAdapter.ItemBinder<CombineMarketResponse> {

        @SuppressLint("SetTextI18n")
        override fun bind(item: CombineMarketResponse) {

            if (item.isBookmark) {
                binding.starImage.setImageResource(R.drawable.ic_star_fill)
            } else {
                binding.starImage.setImageResource(R.drawable.ic_star_stroke)
            }

            binding.marketBaseText.text = item.base
            binding.marketQuoteText.text = "/${item.quote}"

            // Every market type except OTC reads from p2p. Each branch also updates changeText
            // before it returns the price. If the nested object or its price is null, the row
            // shows "-".
            binding.priceText.text = if (item.marketType == MarketType.OTC) {
                setRateBackgroundAndText(binding.changeText, item.otc?.priceChange)
                item.otc?.price?.let { formatGroupedDouble(parseDoubleSafe(it)) } ?: "-"
            } else {
                setRateBackgroundAndText(binding.changeText, item.p2p?.priceChange)
                item.p2p?.price?.let { formatGroupedDouble(parseDoubleSafe(it)) } ?: "-"
            }

            // The listeners are set again on every bind so that a recycled view acts on the item
            // it now shows.
            binding.root.setOnClickListener {
                action(item)
            }
            binding.starImage.setOnClickListener {
                // adapterPosition is read when the star is tapped, not when the row is bound.
                onBookmarkClickAction(item, adapterPosition)
            }
        }
    }
}
