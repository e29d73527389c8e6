/*
 * Binds paged crypto deposit responses into inflated item cards for a RecyclerView. The paging
 * library passes list updates through the diff callback, which matches rows by id and redraws a
 * row only when the two responses differ by equals. Each loaded row sends taps on its card to the
 * lambda given to the constructor. A null item, which getItem can return for a row whose page is
 * not loaded yet, takes its own branch: it clears the listener, shows the included header and sets
 * enabled to true.
 */
package app.invoice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import app.databinding.ItemInvoiceCryptoDepositBinding

class InvoiceCryptoAdapter(private val onItemClick: (InvoiceCryptoDepositResponse) -> Unit) :
    PagingDataAdapter<InvoiceCryptoDepositResponse, InvoiceCryptoAdapter.ViewHolder>(
        diffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemInvoiceCryptoDepositBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem may return null for a position that is not loaded yet, so the null case goes to
        // bind rather than being skipped.
        holder.bind(getItem(position), onItemClick)
    }

    class ViewHolder(private val binding: ItemInvoiceCryptoDepositBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: InvoiceCryptoDepositResponse?,
            onItemClick: (InvoiceCryptoDepositResponse) -> Unit
        ) {
            item?.let {
                binding.apply {
                    // The listener is set again on every bind because holders are recycled, so the
                    // lambda always captures the item now shown.
                    binding.cardRoot.setOnClickListener { itemView ->
                        onItemClick(it)
                    }
                    setResponse(it)
                    includedHeader.container.visibility = View.GONE
                    enabled = false
                }
            } ?: run {
                // Clearing the listener stops a recycled holder from reporting the item it showed
                // before.
                binding.cardRoot.setOnClickListener(null)
                binding.includedHeader.container.visibility = View.VISIBLE
                binding.enabled = true
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<InvoiceCryptoDepositResponse>() {
                override fun areItemsTheSame(
                    oldItem: InvoiceCryptoDepositResponse,
                    newItem: InvoiceCryptoDepositResponse
                ): Boolean = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: InvoiceCryptoDepositResponse,
                    newItem: InvoiceCryptoDepositResponse
                ): Boolean = oldItem == newItem
            }
    }
}
