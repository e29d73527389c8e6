/*
 * Hosts the exchange history screen: a ViewPager2 whose pages come from
 * ExchangeHistoryPagerAdapter, with tab labels from a TabLayoutMediator. It also holds a ViewModel
 * scoped to the exchange_history_nav graph. Three event streams on that ViewModel are observed
 * here, and each one navigates to the matching trade, sell or buy detail screen. Any page that
 * posts to the same ViewModel instance therefore triggers navigation from this container.
 */
package com.cyvatro.rabex.ui.nav.wallet.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.applyWhiteStatusBar
import app.databinding.ExchangeHistoryBinding
import base.BaseFragment as ExchangeHistoryBaseFragment
import app.exchange.history.ExchangeHistoryNavDirections
import app.exchange.history.ExchangeHistoryPagerAdapter
import app.ui.lists.EventObserver
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvatro.rabex.R

class ExchangeHistoryContainerFragment : ExchangeHistoryBaseFragment() {

    private var _binding: ExchangeHistoryBinding? = null
    private val binding get() = _binding!!
    /**
     * The ViewModel is scoped to the nav graph, so every destination that requests it from the
     * same graph gets this instance.
     */
    private val viewModel: ExchangeHistoryViewModel by hiltNavGraphViewModels(R.id.exchange_history_nav)
    private lateinit var exchangeViewPagerAdapter: ExchangeHistoryPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.applyWhiteStatusBar()
        _binding = ExchangeHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exchangeViewPagerAdapter = ExchangeHistoryPagerAdapter(this)
        binding.viewPager.adapter = exchangeViewPagerAdapter
        // Up to four pages are kept on each side of the current one, so switching among the
        // labelled tabs keeps their pages alive instead of recreating them.
        binding.viewPager.offscreenPageLimit = 4
        // Positions 0 to 3 are labelled buy, sell, trade and income, and any other position gets
        // no text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.title_exchange_history_buy)
                1 -> tab.text = getString(R.string.title_exchange_history_sell)
                2 -> tab.text = getString(R.string.title_exchange_history_trade)
                3 -> tab.text = getString(R.string.title_income)
            }
        }.attach()

        binding.toolbar.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Observing with viewLifecycleOwner means navigation fires only while this view exists.
        // The payload EventObserver hands on becomes the detail screen's argument.
        viewModel.exchangeHistory.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ExchangeHistoryNavDirections.toTradeDetailAction(it)
            )
        })

        viewModel.fiatSellHistory.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ExchangeHistoryNavDirections.toSellDetailAction(it)
            )
        })

        viewModel.fiatBuyHistory.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ExchangeHistoryNavDirections.toBuyDetailAction(it)
            )
        })
    }
}
