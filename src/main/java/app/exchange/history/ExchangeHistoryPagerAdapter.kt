/*
 * Feeds a ViewPager2 four history pages, created on demand by position: buy, sell, trade and
 * income lists, with any other position falling back to the buy list.
 */
package app.exchange.history

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ExchangeHistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when(position){
        0->ExchangeHistoryBuyListFragment()
        1->ExchangeHistorySellListFragment()
        2->ExchangeHistoryTradeFragmentList()
        3->IncomeHistoryListFragment()
        else->ExchangeHistoryBuyListFragment()
    }
}
