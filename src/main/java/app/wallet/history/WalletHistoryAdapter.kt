/*
 * Displays paged wallet history entries in a RecyclerView. The paging library supplies the items,
 * and diffCallback decides which rows changed. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder hands each item, together with the adapter's action, to the holder's bind.
 */
package app.wallet.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TomanHistoryTransactionBinding
import com.cyvatro.rabex.data.model.WalletHistoryResponse

class WalletHistoryAdapter(
  val action: (WalletHistoryResponse) -> Unit
) : PagingDataAdapter<WalletHistoryResponse, WalletHistoryAdapter.HistoryViewHolder>(diffCallback) {

  inner class HistoryViewHolder(val binding: TomanHistoryTransactionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(response: WalletHistoryResponse?, action: (WalletHistoryResponse) -> Unit) {
      // getItem may return null for a position whose page is not loaded yet. A present item gets a
      // click listener, its data and hidden details.
      response?.also {
        binding.card.setOnClickListener { _ ->
          action(it)
        }
        binding.history = response
        binding.details.container.visibility = View.GONE
        binding.showDivider = false
      } ?: also {
        // Holders are recycled, so the listener and the visibility left by an earlier item are
        // reset here. Without this reset, tapping a null row would fire action with a stale
        // response.
        binding.card.setOnClickListener(null)
        binding.details.container.visibility = View.VISIBLE
        binding.showDivider = true
      }
    }

  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
    val binding =
      TomanHistoryTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return HistoryViewHolder(binding)
  }

  override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
    holder.bind(getItem(position), action)
  }

  companion object {
    private val diffCallback = object : DiffUtil.ItemCallback<WalletHistoryResponse>() {
      override fun areContentsTheSame(oldItem: WalletHistoryResponse, newItem: WalletHistoryResponse): Boolean {
        return oldItem == newItem
      }

      override fun areItemsTheSame(oldItem: WalletHistoryResponse, newItem: WalletHistoryResponse): Boolean {
        // Rows with the same id count as the same row, even if their contents changed.
        // areContentsTheSame then uses equals to decide whether that row is rebound.
        return oldItem.id == newItem.id
      }
    }
  }
}
