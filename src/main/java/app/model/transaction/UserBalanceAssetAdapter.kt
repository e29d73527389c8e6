/*
 * Lists user balance assets in a RecyclerView via ItemListAdapter; each row gets its asset, a
 * hidden flag from the caller's filter, a colour value and a formatted balance, and taps go to the
 * asset action.
 */
package app.model.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.formatDoubleUpTo8
import app.common.formatThousands
import app.databinding.WalletUserAssetItemBinding
import app.ui.lists.ItemListAdapter
import com.cyvatro.rabex.ui.model.UserBalanceAsset

class UserBalanceAssetAdapter(
    private val item: List<UserBalanceAsset>,
    val backgroundColor: Int,
    val filter: (UserBalanceAsset) -> Boolean,
    private val assetAction: (UserBalanceAsset) -> Unit
) : ItemListAdapter<UserBalanceAsset>(items = item, action = assetAction) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WalletUserAssetItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return WalletUserAssetViewHolder(binding)
    }

    inner class WalletUserAssetViewHolder(
        private val binding: WalletUserAssetItemBinding
    ) : RecyclerView.ViewHolder(binding.root),
        ItemListAdapter.ItemBinder<UserBalanceAsset> {
        override fun bind(item: UserBalanceAsset) {
            binding.asset = item
            // The filter runs on every bind, so a true result hides that row's content.
            binding.hidden = filter(item)
            // Every row receives the same backgroundColor through the binding's position variable.
            binding.position = backgroundColor
            if (item.walletAsset.isToman()) {
                // Toman keeps only the text before the first dot, so "12345.67" becomes "12345"
                // before grouping; text with no dot is used whole.
                binding.balance.text = formatThousands(item.userBalance.stringAvailableBalance.substringBefore("."))
            } else {
                // Other assets are formatted from the numeric balance.
                binding.balance.text =
                    formatDoubleUpTo8(item.userBalance.availableBalance)
            }

            binding.root.setOnClickListener { action(item) }
        }
    }
}
