/*
 * Shows paged exchange history records as RecyclerView rows, inflating one data-binding item
 * layout per row and passing the record to that binding. Paging may supply null placeholders;
 * these are bound like loaded items, but tapping them does nothing. A tap on a loaded row sends
 * its record to the callback given to the constructor. DiffUtil matches rows by id.
 */
package app.exchange.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemExchangeHistoryBuyBinding2 as ItemExchangeHistoryBuyBinding
import com.cyvatro.rabex.data.model.ExchangeHistoryResponse

class ExchangeHistoryAdapter(
    private val action: (ExchangeHistoryResponse) -> Unit
) : PagingDataAdapter<ExchangeHistoryResponse, ExchangeHistoryAdapter.ExchangeHistoryViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeHistoryViewHolder {
        val binding = ItemExchangeHistoryBuyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExchangeHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExchangeHistoryViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not yet loaded, so bind takes a nullable
        // record.
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ExchangeHistoryViewHolder(
        private val view: ItemExchangeHistoryBuyBinding
    ) : RecyclerView.ViewHolder(view.root) {

        fun bind(history: ExchangeHistoryResponse?) {

            // The layout's binding expressions read this variable, so all field display is handled
            // in XML.
            view.history = history

            view.root.apply {
                setOnClickListener {
                    // The listener is set again on every bind, so a recycled view always reports
                    // the record it currently shows.
                    history?.let { action(it) }
                }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ExchangeHistoryResponse>() {
            override fun areItemsTheSame(oldItem: ExchangeHistoryResponse, newItem: ExchangeHistoryResponse): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ExchangeHistoryResponse, newItem: ExchangeHistoryResponse): Boolean {
                // Contents count as equal whenever the ids match, so an item that keeps its id
                // never gets a change update from the diff.
                return oldItem.id == newItem.id
            }
        }
    }
}
