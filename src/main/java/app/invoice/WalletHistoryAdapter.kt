/*
 * Shows paged wallet history entries as cards in a RecyclerView. The diff callback matches rows by
 * id and compares their contents with equals, and each loaded row sends taps on its card to the
 * click lambda given to the constructor. For a null item, a row whose page has not loaded, the
 * holder clears the card's listener, shows the included header and sets highlighted to true. A
 * loaded row hides the header and sets highlighted to false.
 */
package app.invoice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyvatro.rabex.data.model.WalletHistoryResponse
import app.databinding.WalletHistoryItemBinding

class WalletHistoryAdapter(private val onItemClick: (WalletHistoryResponse) -> Unit) :
    PagingDataAdapter<WalletHistoryResponse, WalletHistoryAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WalletHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    class ViewHolder(private val binding: WalletHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: WalletHistoryResponse?, onItemClick: (WalletHistoryResponse) -> Unit) {
            item?.let {
                binding.apply {
                    // The listener is bound again on each bind, so a recycled holder never sends a
                    // tap for the item it showed earlier.
                    binding.cardView.setOnClickListener { itemView ->
                        // Click listener for the item view to trigger the onItemClick
                        onItemClick(it)
                    }

                    setItem(it)
                    includedHeader.container.visibility = View.GONE
                    highlighted = false
                }
            } ?: run {
                binding.cardView.setOnClickListener(null)
                binding.includedHeader.container.visibility = View.VISIBLE
                binding.highlighted = true
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<WalletHistoryResponse>() {
            override fun areItemsTheSame(oldItem: WalletHistoryResponse, newItem: WalletHistoryResponse): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: WalletHistoryResponse, newItem: WalletHistoryResponse): Boolean =
                oldItem == newItem
        }
    }
}
