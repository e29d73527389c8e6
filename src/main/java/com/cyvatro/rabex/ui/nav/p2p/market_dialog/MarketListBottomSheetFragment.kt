/*
 * Shows a full-height bottom sheet that lists markets in tabbed pages, with a search box and a
 * callback for the chosen market. It shares P2pTradeViewModel with the p2p_trade_nav navigation
 * graph, so ticker subscriptions, the search query and the selected tab position live in that
 * shared model. When the view is created it calls the model's ticker, market and stream setup
 * methods and then builds the pager. When the view is destroyed it unsubscribes the tickers and
 * clears the search. Tab 0 shows only a star icon that fills when selected, and the other tabs
 * show text titles that turn black when selected.
 */
package com.cyvatro.rabex.ui.nav.p2p.market_dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.databinding.CustomTabItemBinding
import app.databinding.PagerFormBinding
import app.elledex.HiltMarketBottomSheetDialog
import app.elledex.WalletPagerAdapter
import app.removeSeparators
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.CombineMarketResponse
import com.cyvatro.rabex.ui.nav.p2p.P2pTradeViewModel

/**
 * onMarketSelected defaults to a no-op and is handed unchanged to WalletPagerAdapter.
 */
class MarketListBottomSheetFragment(
    private var onMarketSelected: (data: CombineMarketResponse) -> Unit = {}
) : HiltMarketBottomSheetDialog() {

    // Holds the titles for pager positions 1 and 2 only, because position 0 is the icon tab, so
    // configureTab reads tabTitles[position - 1].
    private var tabTitles = listOf(R.string.title_all, R.string.title_pro_market)
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.p2p_trade_nav)
    }

    // The model is scoped to the p2p_trade_nav back stack entry, so the same instance is shared
    // with other screens of that graph and outlives this sheet.
    private val viewModel by createViewModelLazy(
        P2pTradeViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )


    private var _binding: PagerFormBinding? = null
    // Valid only between onCreateView and onDestroyView, and reading it outside that window throws
    // NullPointerException.
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog:BottomSheetDialog = BottomSheetDialog(requireContext(),theme)
        // Opens fully expanded instead of stopping at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.bottom_sheet_fragment_p2p_market, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The shared model outlives this sheet, so its ticker subscriptions and search query are
        // reset here and not carried over to the next screen.
        viewModel.unSubscribeAllTickers()
        viewModel.resetSearch()
        // Must run before _binding is cleared, because the binding getter throws once it is null.
        binding.pager.removeAllViews()
        _binding = null
    }


    override fun onStart() {
        super.onStart()
        (requireView().parent as? ViewGroup)?.apply {
            // Stretches the sheet's parent container to the window height, which works together
            // with the expanded state set in onCreateDialog.
            val layoutParams = layoutParams
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clearButton.setOnClickListener {
           dismiss()
        }

        // These calls run on every view creation, so each time the sheet is reopened it requests
        // its data and subscriptions again.
        viewModel.getTickers()
        viewModel.subscribeAllTicker()
        viewModel.loadCombineMarkets()
        viewModel.initStreamOtcMarketConnection()
        setupViewPager()

        binding.edtSearchMarket.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit passes the text through removeSeparators and sets the result as the
                // model's search query.
                viewModel.setSearchQuery(s.toString().removeSeparators())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }


    private fun setupViewPager() {
        val binding = binding
        val adapter = WalletPagerAdapter(childFragmentManager, lifecycle,onMarketSelected)
        binding.pager.adapter = adapter
        val tabLayout = binding.headerInclude.tabLayout
        TabLayoutMediator(tabLayout, binding.pager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Starts on position 1, the first text tab, instead of the icon tab, and false skips the
        // scroll animation.
        binding.pager.setCurrentItem(1, false)


        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Stores the selected position in the shared model.
                viewModel.setPosition(tab.position)
                val binding = CustomTabItemBinding.bind(tab.view)
                // Position 0 marks selection with its star icon and the other tabs mark it with
                // the title colour; onTabUnselected reverses the same change.
                if (tab.position == 0) {
                    binding.tabImg.setImageResource(R.drawable.ic_star_fill)
                } else {
                    binding.tabTitle.setTextColor(resources.getColor(R.color.black))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val binding = CustomTabItemBinding.bind(tab.view)
                if (tab.position == 0) {
                    binding.tabImg.setImageResource(R.drawable.ic_star_stroke)
                } else {
                    binding.tabTitle.setTextColor(resources.getColor(R.color.text_secondary_color))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    // Inflates the custom tab layout into the tab
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = CustomTabItemBinding.inflate(inflater)
        tab.customView = binding.root
        // The icon tab hides its title and shows only the image.
        if (position == 0) {
            binding.tabImg.visibility = View.VISIBLE
            binding.tabTitle.visibility = View.GONE
        } else {
            // For example, position 2 reads tabTitles[1], which is title_pro_market.
            binding.tabTitle.text = getString(tabTitles[position - 1])
        }
    }

}
