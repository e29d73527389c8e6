/*
 * Hosts the trade screen's tab strip and swaps the child trade fragment to match the selected tab.
 * Tab clicks are forwarded to a TradeViewModel scoped to the otc_trade_nav back stack entry, so
 * other destinations in that graph share it. The view model's selectedTab drives the child
 * fragment and the title text, and its one-shot events become toasts or navigation. A collected UI
 * state flow shows a connection toast on error and removes the ERROR_FRAGMENT on success. A Market
 * passed in the arguments preselects the first tab or the third tab.
 */
package com.cyvatro.rabex.ui.nav.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import app.removeFragment
import app.applyMainStatusBar
import app.applyPrimaryStatusBar
import app.applyWalletStatusBar
import app.databinding.TabLayoutBinding
import app.replaceTradeContainer
import app.showToast
import app.common.ToastHelper
import app.common.ToastType
import app.common.hideKeyboard
import app.ui.lists.EventObserver
import com.google.android.material.tabs.TabLayout
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.p2p.Market
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import trade.ExchangeTradeFragment
import trade.HiltTradeTabFragment
import trade.TradeBuyTomanFragment
import trade.TradeSellTomanFragment

@AndroidEntryPoint
class TradeTabContainerFragment : HiltTradeTabFragment() {

    private var _binding: TabLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var toast: ToastHelper
    /**
     * Lazy because findNavController needs an attached fragment; it is first resolved when
     * viewModel is touched in onViewCreated.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.otc_trade_nav) }
    /**
     * Using the graph entry's ViewModelStore keeps this view model alive beyond this fragment's
     * own lifetime, for as long as otc_trade_nav is on the back stack.
     */
    private val viewModel: TradeViewModel by createViewModelLazy(
        TradeViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) })

    // Helper: آیا خطا فعال است؟
    private fun isErrorFragmentShown(): Boolean {
        // Counts only a fragment with this tag that is currently visible in the activity's
        // manager; an added but hidden one yields false.
        return activity?.supportFragmentManager?.findFragmentByTag("ERROR_FRAGMENT")
            ?.isVisible == true
    }

    private fun showConnectionError() {
        // The status bar is set before the early return, so it changes even when the error
        // fragment is already shown.
        activity?.applyPrimaryStatusBar()
        // اگر قبلاً نمایش داده شده، دوباره نساز
        if (isErrorFragmentShown()) return
        // کیبورد را مخفی کن
        activity?.currentFocus?.hideKeyboard()
        // Fires once per error state that is collected, so repeated error emissions repeat the
        // toast.
        toast.showToast(type = ToastType.ERROR, text = "اتصال اینترنت خود را بررسی کنید")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.applyWalletStatusBar()
        _binding = DataBindingUtil.inflate<TabLayoutBinding>(inflater, R.layout.fragment_trade_tab_parent, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refreshSelectedTab()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        viewModel.onPickAssetSelected(0)
                    }

                    1 -> {
                        viewModel.onPickAssetSelected(1)
                    }

                    2 -> {
                        viewModel.onPickAssetSelected(2)
                    }

                    else -> {}
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.logoView.setOnClickListener(::onRefreshClick)

        viewModel.getAllMarkets()

        viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.showToast(message)
        })

        viewModel.selectedTab.observe(viewLifecycleOwner) {
            onSelectedTabChanged(it)
        }

        viewModel.orderSuccess.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_tradeTabContainerFragment_to_exchange_history_nav2)
        })

        viewModel.orderFailed.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(NavDeepLinkRequest.Builder.fromUri("myapp://toman_deposit".toUri()).build())
        })
        viewModel.assetConfig.observe(viewLifecycleOwner, EventObserver { asset ->

            findNavController().navigate(
                NavDeepLinkRequest.Builder.fromUri("myapp://crypto_deposit?symbol=${asset.symbol}&image=${asset.logo}&name=${asset.faName}".toUri())
                    .build()
            )
        })
        // --- Network listening ---

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED, so states emitted while the view
            // is stopped are not acted on until it starts again.
            viewModel.tradeUiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    if (state.isError ) showConnectionError()
                    // On success, the main status bar is restored only when a visible error
                    // fragment is actually found and removed.
                    if (state.isSuccess && isErrorFragmentShown()) {
                        activity?.supportFragmentManager?.findFragmentByTag("ERROR_FRAGMENT")?.let {
                            activity?.applyMainStatusBar()
                            activity?.removeFragment(it)
                        }
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A non-empty bundle must hold a Market under MARKET_OBJECT, or the cast throws.
            if (arguments != null) {
                if (!requireArguments().isEmpty) {
                    val arg = requireArguments().getSerializable("MARKET_OBJECT") as Market
                    viewModel.selectedMarket = arg
                    // marketSymbol is preferred and symbol is the fallback. For example, "BTCTMN"
                    // contains TMN and selects tab 0, while "BTCUSDT" or a null symbol selects tab
                    // 2.
                    var market = arg.marketSymbol ?: arg.symbol
                    if (market != null && market.contains("TMN")) {
                        // Selecting a tab runs the listener registered above, which forwards the
                        // position to onPickAssetSelected.
                        binding.tabLayout.getTabAt(0)?.select()
                    } else {
                        binding.tabLayout.getTabAt(2)?.select()
                    }

                }
            }
        }

    }

    private fun onRefreshClick(it: View?) {
        viewModel.onOrderSuccessRequested()
    }

    private fun onSelectedTabChanged(it: Int) {
        // Selecting here keeps the tab strip in step when the change comes from the view model
        // rather than a tap.
        binding.tabLayout.getTabAt(it)?.select()
        binding.emptyText.setText(
            when (it) {
                // Each branch first replaces the container's child fragment, then run returns the
                // title string. Tab 0 pairs TradeSellTomanFragment with title_trade_buy, and tab 1
                // pairs TradeBuyTomanFragment with title_trade_sell.
                0 -> replaceTradeContainer(TradeSellTomanFragment()).run { getString(R.string.title_trade_buy) }

                1 -> replaceTradeContainer(TradeBuyTomanFragment()).run { getString(R.string.title_trade_sell) }

                2 -> replaceTradeContainer(
                    ExchangeTradeFragment()
                ).run { getString(R.string.title_trade_exchange) }

                else -> ""
            }
        )
    }
}
