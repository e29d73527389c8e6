/*
 * Maps pager positions 0 to 3 to a new fragment on each createFragment call, matching the count of
 * four; any other position gets the same fragment type as position 2.
 */
package app.invoice

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WalletPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> InvoiceHistoryFragment()
            1 -> InvoiceWithdrawListFragment()
            2 -> InvoiceCryptoDepositListFragment()
            3 -> InvoiceCryptoWithdrawListFragment()
            else -> InvoiceCryptoDepositListFragment()
        }
    }

    override fun getItemCount(): Int = 4

}
