/*
 * Paging adapter that renders sell exchange history rows through data binding. Each row's tap
 * hands its response to the action given to the constructor. The DiffUtil callback matches items
 * by id. Holders are inflated from ExchangeHistorySellItemBinding and rebound on every bind.
 */
package app.exchange.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExchangeHistorySellItemBinding
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse

class ExchangeHistorySellAdapter(
    private val action : (ExchangeHistoryResponse) -> Unit
) : PagingDataAdapter<ExchangeHistoryResponse, ExchangeHistorySellAdapter.ExchangeHistoryViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ExchangeHistoryResponse>() {
            override fun areItemsTheSame(
                oldItem: ExchangeHistoryResponse,
                newItem: ExchangeHistoryResponse
            ): Boolean {
                // Items count as the same row when their ids are equal.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ExchangeHistoryResponse,
                newItem: ExchangeHistoryResponse
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeHistoryViewHolder {
        val binding = ExchangeHistorySellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExchangeHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExchangeHistoryViewHolder, position: Int) {
        // getItem can return null for a placeholder that is not loaded yet, which bind accepts.
        holder.bind(getItem(position))
    }
    
    inner class ExchangeHistoryViewHolder(
        private val view: ExchangeHistorySellItemBinding
    ) : RecyclerView.ViewHolder(view.root) {

        fun bind(response: ExchangeHistoryResponse?) {
            view.response = response
            // The listener is replaced on each bind, so a recycled holder reports its current
            // response rather than an earlier one.
            view.root.setOnClickListener { onItemClicked(response, this@ExchangeHistorySellAdapter, it) }
        }

        private fun onItemClicked(response: ExchangeHistoryResponse?, adapter: ExchangeHistorySellAdapter, it: View?) {
            // Taps on a null placeholder row are ignored.
            response?.let { adapter.action(it) }
        }
    }
}
