/*
 * Feeds a fixed list of fragments to a ViewPager2, one page per entry.
 */
package app.wallet.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fragmentManager : FragmentManager,
    lifecycle : Lifecycle,
    private val pages: List<Fragment>)
    : FragmentStateAdapter(fragmentManager , lifecycle){

    override fun getItemCount(): Int = pages.size

    /**
     * Returns the fragment object already held at that index in pages.
     */
    override fun createFragment(position: Int): Fragment {
    return  pages[position]
    }
}
