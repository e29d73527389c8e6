/*
 * Lists rejection reasons in a RecyclerView. Each holder only assigns its reason to the row
 * layout's binding and sets no click listener on the row. The list given to the constructor stays
 * available as reasons.
 */
package app.kyc.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LevelOneErrorItemBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.data.model.RejectionReason

class RejectionReasonAdapter(
    item: List<RejectionReason>,
    assetAction: (RejectionReason) -> Unit
):ItemListAdapter<RejectionReason>(item, assetAction) {
    inner class RejectionReasonViewHolder(
        private val binding: LevelOneErrorItemBinding
    ) : RecyclerView.ViewHolder(binding.root), ItemBinder<RejectionReason> {


        override fun bind(item: RejectionReason) {
            binding.rejectionReason= item
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ):RecyclerView.ViewHolder {
        val binding = LevelOneErrorItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RejectionReasonViewHolder(binding)
    }
    /**
     * Refers to the list passed at construction rather than reading items back from the adapter.
     */
    val reasons = item
}
