/*
 * Binds paged exchange trade history items to rows and reports taps on a loaded item through the
 * action callback given at construction. PagingDataAdapter supplies the items, which can be null
 * placeholders. diffCallback decides which rows change when a new page snapshot arrives.
 */
package app.exchange.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExchangeHistoryTradeBinding
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse

class ExchangeHistoryTradeAdapter(
    private val action: (ExchangeHistoryResponse) -> Unit,
) :
    PagingDataAdapter<ExchangeHistoryResponse, ExchangeHistoryTradeAdapter.ExchangeHistoryViewHolder>(
        diffCallback,
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeHistoryViewHolder {
        val binding = ExchangeHistoryTradeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ExchangeHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExchangeHistoryViewHolder, position: Int) {
        // getItem may return null for a position whose page is not loaded yet; the holder accepts
        // that and binds null.
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    inner class ExchangeHistoryViewHolder(private val binding: ExchangeHistoryTradeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(transaction: ExchangeHistoryResponse?) {
            binding.history = transaction
            binding.root.setOnClickListener { view -> handleItemClick(transaction, view) }
        }

        private fun handleItemClick(transaction: ExchangeHistoryResponse?, view: View) {
            // Taps on a row bound to a null placeholder do nothing.
            transaction?.let {
                action(it)
            }
        }
    }

    companion object {
        /**
         * Both checks compare only id. Two snapshots of an item with the same id therefore count
         * as unchanged, and the row is not rebound.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ExchangeHistoryResponse>() {
            override fun areItemsTheSame(
                oldItem: ExchangeHistoryResponse,
                newItem: ExchangeHistoryResponse,
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ExchangeHistoryResponse,
                newItem: ExchangeHistoryResponse,
            ) = oldItem.id == newItem.id
        }
    }
}
