/*
 * Shows the user's P2P orders as two swipeable pages, with order history at position 0 and open
 * orders at position 1, joined to a tab strip. When the view is created it asks the
 * activity-scoped LanvoNiaViewModel to load the P2P market and wires the filter and back icons. It
 * then builds the pager adapter and lets a TabLayoutMediator create one custom tab view per page.
 * A tab-selection listener dims unselected titles to half opacity. onDestroyView undoes the tab
 * and pager wiring before dropping the binding, so each new view starts with a fresh adapter and
 * mediator.
 */
package com.cyvatro.rabex.ui.nav.p2p.order_page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.orders_history.OrderHistoryFragment
import app.databinding.CustomTabItemBinding
import app.databinding.OrdersFragmentBinding
import app.orderfilter.FilterHistoryOrdersBottomSheet
import app.orderfilter.FilterOpenOrdersBottomSheet
import androidx.navigation.fragment.NavHostFragment
import app.orders.OpenOrderFragment
import app.ui.pager.FragmentListAdapter
import app.common.setOnSafeClick

class OrdersFragment : BaseFragment() {

    private var _binding: OrdersFragmentBinding? = null
    private val binding get() = _binding!!

    private var adapter: FragmentListAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Both page fragments are built once with this fragment and are reused by each new adapter.
     * Their order fixes the page indexes that the tab titles and the filter switch rely on.
     */
    private val fragments: List<Fragment> = listOf(OrderHistoryFragment(), OpenOrderFragment())

    /**
     * Resolved on first use against the host activity, so it shares state with other screens of
     * that activity. Touching it before the fragment is attached throws IllegalStateException.
     */
    private val viewModel: LanvoNiaViewModel by lazy {
        activity?.run {
            ViewModelProvider(this)[LanvoNiaViewModel::class.java]
        } ?: throw IllegalStateException("Invalid Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = OrdersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super but before _binding is cleared, because the binding getter throws once
        // _binding is null.
        binding.apply {
            layoutTabOrders.tabLayout.clearOnTabSelectedListeners()
            layoutTabOrders.tabLayout.removeAllViews()
            ordersPager.removeAllViews()
        }
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadP2pMarket()

        binding.orderToolbar.filterIcon.setOnSafeClick {
            val fragmentManager = childFragmentManager

            // Page 0 is the history list, so it gets the history filter; index 1 or any other
            // index gets the open-orders filter. Both sheets go to childFragmentManager with an
            // empty tag.
            when (binding.ordersPager.currentItem) {
                0 -> FilterHistoryOrdersBottomSheet().show(fragmentManager, "")
                else -> FilterOpenOrdersBottomSheet().show(fragmentManager, "")
            }
        }

        setupTabs()

        binding.orderToolbar.backIcon.setOnSafeClick {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    private fun setupTabs() {
        val tabTitles = listOf(
            getString(R.string.history_order_tab),
            getString(R.string.open_order_tab)
        )

        // onDestroyView sets adapter to null, so in practice a new adapter is built for every
        // view.
        if (adapter == null) {
            adapter = FragmentListAdapter(childFragmentManager, lifecycle, fragments)
        }

        binding.ordersPager.adapter = adapter

        val tabLayout = binding.layoutTabOrders.tabLayout
        val pager = binding.ordersPager
        tabLayoutMediator =
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                configureTab(tabTitles, tab, position)
            }
        // Attaching fills the tab strip from the adapter's page count and calls configureTab for
        // each position.
        tabLayoutMediator?.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabBinding = CustomTabItemBinding.bind(tab.view)
                tabBinding.tabTitle.alpha = 1.0f
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabBinding = CustomTabItemBinding.bind(tab.view)
                tabBinding.tabTitle.alpha = 0.5f
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun configureTab(tabTitles: List<String>, tab: TabLayout.Tab, position: Int) {
        val tabBinding = CustomTabItemBinding.inflate(
            requireContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
        )

        tab.setCustomView(tabBinding.root)
        tabBinding.tabTitle.text = tabTitles[position]

        // Only the first tab is forced to full opacity here, matching the pager's starting page.
        // Other tabs keep the layout's alpha until the selection listener changes it.
        if (position == 0)
            tabBinding.tabTitle.alpha = 1.0f
    }

    companion object
}
