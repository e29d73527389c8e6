/*
 * Supplies a three-page pager in which every page is a MarketListFragment with its own filter:
 * favorites, all, then P2P. All pages share the one selection callback the host passes in, so a
 * tap on any page reaches the same handler.
 */
package app.elledex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvatro.rabex.data.model.CombineMarketResponse

class WalletPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private var onSelect: (CombineMarketResponse) -> Unit
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Fixed at three to match positions 0 to 2 in createFragment; any other position would yield a
     * blank Fragment.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MarketListFragment(
                onItemClick = onSelect,
                filterType = MarketFilter.FAVORITES,
            )
            1 -> MarketListFragment(
                onItemClick = onSelect,
                filterType = MarketFilter.ALL,
            )
            2 -> MarketListFragment(
                onItemClick = onSelect,
                filterType = MarketFilter.P2P,
            )
            else -> Fragment()
        }
    }
}
