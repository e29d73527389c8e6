/*
 * Binds network items to list rows and dims rows that are unavailable in the current direction.
 * When isDeposit is true the deposit flags decide, otherwise the withdraw flags do. A row is
 * dimmed if either the item's own flag or its asset network's flag is false. updateItems replaces
 * the whole list and redraws every row.
 */
package app.wallet.network

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AssetNetworkItemBinding
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.NetworkItem

class NetworkAdapter(
    var items: List<NetworkItem>,
    val isDeposit: Boolean,
    val action: (NetworkItem) -> Unit
) : RecyclerView.Adapter<NetworkAdapter.NetworkViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<NetworkItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkViewHolder {
        val binding = AssetNetworkItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NetworkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class NetworkViewHolder(private val binding: AssetNetworkItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NetworkItem) {
            binding.item = item
            // View foreground needs API 23, so below that no row is ever dimmed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                // Rows are recycled, so the overlay is cleared first; otherwise a row that once
                // showed a disabled network would stay dimmed when it is reused for an enabled
                // one.
                binding.root.foreground = null
            if (isDeposit) {
                if (!item.depositStatus || !item.assetNetworkItem.depositStatus) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        binding.root.foreground =
                            ContextCompat.getDrawable(binding.root.context, R.color.color_filter_white)
                }
            } else {
                if (!item.withdrawStatus || !item.assetNetworkItem.withdrawStatus) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        binding.root.foreground =
                            ContextCompat.getDrawable(binding.root.context, R.color.color_filter_white)
                }
            }
            // The callback also fires for dimmed rows, because no status check happens here.
            binding.root.setOnClickListener { action(item) }
        }
    }

}
