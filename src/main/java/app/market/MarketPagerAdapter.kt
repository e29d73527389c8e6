/*
 * Supplies the three ViewPager2 market tabs. Each tab is a market list fragment filtered to all,
 * toman or USDT markets.
 */
package app.market

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MarketPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(manager, lifecycle) {

    /**
     * This count must match the branches in createFragment. Any higher count would reach the
     * exception.
     */
    override fun getItemCount() = 3

    /**
     * Tab 0 shows all markets, tab 1 shows toman markets and tab 2 shows USDT markets.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CombineMarketListFragment(MarketFilter.ALL)
            1 -> CombineMarketListFragment(MarketFilter.TOMAN)
            2 -> CombineMarketListFragment(MarketFilter.USDT)
            else -> throw UnsupportedOperationException("Unsupported position: $position")
        }
    }
}
