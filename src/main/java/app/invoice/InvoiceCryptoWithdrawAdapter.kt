/*
 * Binds paged crypto withdraw invoices to item cards in a RecyclerView. Paging supplies the items,
 * DIFF_CALLBACK decides which rows changed between data sets, and each view holder shows either a
 * loaded invoice, whose card click calls the action passed to the constructor, or a loading state
 * for a slot not yet loaded.
 */
package app.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InvoiceCryptoWithdrawBinding3 as InvoiceCryptoWithdrawBinding
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse

class InvoiceCryptoWithdrawAdapter(
    private val action: (InvoiceCryptoWithdrawResponse) -> Unit
) : PagingDataAdapter<InvoiceCryptoWithdrawResponse, InvoiceCryptoWithdrawAdapter.WithdrawViewHolder>(
    DIFF_CALLBACK
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawViewHolder {
        val binding = InvoiceCryptoWithdrawBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return WithdrawViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WithdrawViewHolder, position: Int) {
        // getItem can return null for a placeholder slot, and it also tells the pager this
        // position was accessed, which can trigger loading nearby pages.
        holder.bind(getItem(position), action)
    }

    inner class WithdrawViewHolder(private val historyCryptoItemBinding: InvoiceCryptoWithdrawBinding) :
        RecyclerView.ViewHolder(historyCryptoItemBinding.root) {

        fun bind(
            response: InvoiceCryptoWithdrawResponse?,
            action: (InvoiceCryptoWithdrawResponse) -> Unit
        ) {
            if (response != null) {
                historyCryptoItemBinding.card.setOnClickListener { action(response) }
                historyCryptoItemBinding.setInvoice(response)
                historyCryptoItemBinding.setLoading(false)
            } else {
                // Clearing the listener keeps a recycled holder from firing the action with the
                // invoice it showed before.
                historyCryptoItemBinding.card.setOnClickListener(null)
                historyCryptoItemBinding.setLoading(true)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<InvoiceCryptoWithdrawResponse>() {
                override fun areItemsTheSame(
                    oldItem: InvoiceCryptoWithdrawResponse,
                    newItem: InvoiceCryptoWithdrawResponse
                ): Boolean {
                    // Rows are matched by id, so an updated invoice keeps its row; the equality
                    // check below then decides whether it must be rebound.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: InvoiceCryptoWithdrawResponse,
                    newItem: InvoiceCryptoWithdrawResponse
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
