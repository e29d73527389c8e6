/*
 * Shows paged income records as RecyclerView rows, setting each text view directly in code. The
 * title depends on the record type, and the amount is parsed and reformatted. The timestamp goes
 * through a shared Tehran date-time helper. Tapping a loaded row passes its record to the
 * constructor callback. DiffUtil matches rows by id and redraws them when equals reports a
 * difference.
 */
package app.exchange.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.formatDoubleUpTo8
import app.common.parseDoubleSafe
import app.databinding.IncomeHistoryItemBinding
import app.ui.bindings.setTehranDateTimeText
import com.cyvatro.rabex.data.model.IncomeHistoryResponse

class IncomeHistoryAdapter(
    private val action: (IncomeHistoryResponse) -> Unit
) : PagingDataAdapter<IncomeHistoryResponse, IncomeHistoryAdapter.IncomeHistoryViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncomeHistoryViewHolder {
        val binding = IncomeHistoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IncomeHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IncomeHistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class IncomeHistoryViewHolder(
        private val view: IncomeHistoryItemBinding
    ) : RecyclerView.ViewHolder(view.root) {

        fun bind(history: IncomeHistoryResponse?) {

            // A record with type "TYPE_REFERRAL" gets the referral title. Any other type,
            // including a null placeholder, gets the fixed fallback title.
            view.titleView.text = if (history?.type == "TYPE_REFERRAL") "دعوت دوستان" else "رابکس"

            // The asset code "TMN" is shown as the local currency word. Other codes are shown
            // unchanged, and a null asset leaves the text null.
            view.symbolView.text = if (history?.asset == "TMN") "تومان" else history?.asset
            // The quantity string is converted to a double and then formatted with up to 8 decimal
            // places. A null quantity skips formatting and clears the text.
            view.priceView.text = history?.quantity?.let { formatDoubleUpTo8(it.parseDoubleSafe()) }
            setTehranDateTimeText(view.dateView, history?.created)

            view.root.apply {
                setOnClickListener {
                    history?.let { action(it) }
                }
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<IncomeHistoryResponse>() {
            override fun areItemsTheSame(oldItem: IncomeHistoryResponse, newItem: IncomeHistoryResponse): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: IncomeHistoryResponse, newItem: IncomeHistoryResponse): Boolean {
                // This relies on the response type's equals, so a change in any compared field
                // redraws the row.
                return oldItem == newItem
            }
        }
    }
}
