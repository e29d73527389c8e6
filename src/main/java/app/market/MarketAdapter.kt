/*
 * A RecyclerView adapter that shows one market per row: a pair label, the quote name, price, rate
 * change and total. It prefers the item's P2P data and falls back to OTC data when P2P is absent.
 * Row clicks are sent to the listener passed in, through the base ItemListAdapter.
 */
package app.market

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.formatGroupedDecimal
import app.common.setOnSafeClick
import app.databinding.P2pMarketListBinding3
import app.ui.bindings.setNormalizedNumberText
import app.ui.bindings.setRateBackgroundAndText
import app.ui.bindings.setRateTextColor
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.data.model.CombineMarketResponse
import java.math.RoundingMode

/**
 * The same click listener goes both to the base adapter as its action and to each row's root view.
 */
class MarketAdapter(
    items: List<CombineMarketResponse>,
    private val itemClickListener: (CombineMarketResponse) -> Unit,
) : ItemListAdapter<CombineMarketResponse>(items, action = itemClickListener) {
    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = P2pMarketListBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MarketViewHolder(itemBinding)
    }

    inner class MarketViewHolder(private val binding: P2pMarketListBinding3) :
        RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemBinder<CombineMarketResponse> {
        override fun bind(item: CombineMarketResponse) {
            binding.apply {
               // The label joins the base and quote names around " /  ", with a single space
               // before the slash and two after it.
               thirdText.text = (item.baseFaOrEmpty + " /  " + item.quoteFaOrEmpty)

                // The P2P branch runs only when p2p is non-null; otherwise run fills the row from
                // OTC data.
                item.p2p?.let { p2pItem ->
                    val bigDecimalNumber = p2pItem.total
                        ?.toBigDecimal()
                        ?.setScale(p2pItem.basePrecision, RoundingMode.CEILING)

                     fifthText.text = bigDecimalNumber?.formatGroupedDecimal()

                    firstText.text = item.quoteFaOrEmpty
                    fourthText.setRateTextColor( p2pItem.price)
                    fourthText.setNormalizedNumberText(p2pItem.price)

                    secondText.setRateBackgroundAndText(p2pItem.priceChange)

                } ?: run {
                    firstText.text = ""
                    fifthText.text = "---"
                    fourthText.setRateTextColor( item.otc?.getAverageOtcPrice())
                    fourthText.setNormalizedNumberText(  item.otc?.getAverageOtcPrice())
                    secondText.setRateBackgroundAndText( item.otc?.priceChange)
                }

                // Each bind replaces the root's click handler with a lambda that captures the
                // current item, so a recycled row reports the item it now shows.
                root.setOnSafeClick { itemClickListener(item) }

            }
        }
    }
}
