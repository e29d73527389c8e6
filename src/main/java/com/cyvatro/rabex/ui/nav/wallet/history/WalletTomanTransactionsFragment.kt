/*
 * Shows the toman wallet transaction history, switching a child list fragment between deposit and
 * withdraw history with two chips. It shares a WalletMainViewModel scoped to the wallet_nav graph,
 * so the history requests, the detail navigation events and the asset filter all come from one
 * instance that outlives this screen. The fragment requests both histories when it is created,
 * observes the view model to open invoice detail screens, and pushes each assetSelection value
 * into the binding as its filter.
 */
package com.cyvatro.rabex.ui.nav.wallet.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.wallet.history.HiltTomanTransactionsFragment
import androidx.fragment.app.commitNow
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.applyWalletStatusBar
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.WalletMainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FilterChipBinding
import app.wallet.history.HistoryTomanDepositFragment
import app.wallet.history.HistoryTomanWithdrawFragment
import app.wallet.history.WalletTomanTransactionsFragmentDirections
import kotlinx.coroutines.launch
import app.ui.lists.EventObserver

@AndroidEntryPoint
class WalletTomanTransactionsFragment : HiltTomanTransactionsFragment() {

    // Shared with the other screens of the wallet navigation graph
    private val mainViewModel: WalletMainViewModel by hiltNavGraphViewModels(R.id.wallet_nav)

    /**
     * onCreate runs once per fragment instance, so coming back to this screen with only its view
     * rebuilt does not request the histories again from here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.requestTomanDepositHistory()
        mainViewModel.requestTomanWithdrawHistory()
    }

    /**
     * The binding is valid only between onCreateView and onDestroyView; requireBinding throws
     * outside that window.
     */
    private var binding: FilterChipBinding? = null
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_toman_transactions, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed views while the fragment stays on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.applyWalletStatusBar()
        requireBinding.run {
            firstChip.setOnClickListener {
                openDepositTab(it)
            }
            secondChip.setOnClickListener {
                openWithdrawTab(it)
            }
            // Marks the deposit chip as active to match the deposit list committed just below.
            selected = true
            // commitNow applies the replacement synchronously; on view recreation a fresh deposit
            // list replaces whatever the container held.
            childFragmentManager.commitNow {
                setReorderingAllowed(true)
                replace(R.id.toman_transaction_list_container, HistoryTomanDepositFragment())
            }
            closeIcon.setOnClickListener(::onCloseClick)
            applyButton.setOnClickListener(::onDepositClick)
            resetButton.setOnClickListener(::onWithdrawClick)
            resetIcon.setOnClickListener(::onCloseWithResetClick)
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; the
        // observed value becomes the detail destination's argument.
        mainViewModel.withdrawHistoryLive.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                WalletTomanTransactionsFragmentDirections.toInvoiceTomanWithdrawDetail(it)
            )
        })
        mainViewModel.depositHistoryLive.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                WalletTomanTransactionsFragmentDirections.toInvoiceTomanDepositDetail(it)
            )
        })
        // flowWithLifecycle stops collecting below STARTED and restarts collection when the view
        // starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.assetSelection.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    requireBinding.setFilter(it)
                }
        }
    }

    /**
     * Asks the graph-scoped view model to refresh the balance before leaving this screen.
     */
    private fun onCloseWithResetClick(view: View) {
        mainViewModel.refreshBalance()
        findNavController().popBackStack()
    }

    /**
     * Each switch creates a new list fragment, so scroll position is not kept between tabs.
     */
    private fun openDepositTab(view: View) {
        requireBinding.selected = true
        childFragmentManager.commitNow {
            setReorderingAllowed(true)
            replace(R.id.toman_transaction_list_container, HistoryTomanDepositFragment())
        }
    }

    private fun openWithdrawTab(view: View) {
        requireBinding.selected = false
        childFragmentManager.commitNow {
            setReorderingAllowed(true)
            replace(R.id.toman_transaction_list_container, HistoryTomanWithdrawFragment())
        }
    }

    private fun onCloseClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Wired to applyButton; opens the toman deposit nested graph.
     */
    private fun onDepositClick(view: View) {
        findNavController().navigate(
            R.id.action_walletTomanTransactionsFragment_to_wallet_toman_deposit_nav
        )
    }

    /**
     * Wired to resetButton; opens the toman withdraw nested graph.
     */
    private fun onWithdrawClick(view: View) {
        findNavController().navigate(
            R.id.action_walletTomanTransactionsFragment_to_wallet_toman_withdraw_nav
        )
    }

}
