/*
 * Shows one asset's crypto transaction history and swaps a child container between a deposit list
 * and a withdraw list when the two chips are tapped. In onCreate, the asset name from the
 * navigation arguments is written into the shared wallet view model. The view then wires the
 * chips, the buttons and the header. It observes one-shot invoice events and navigates to the
 * matching invoice detail screen. It also collects the asset selection flow into the binding and
 * into a cached field, which the two navigation buttons read.
 */
package com.cyvatro.rabex.ui.nav.wallet.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.applyWalletStatusBar
import app.databinding.FilterChipsBinding
import app.model.transaction.ChipSelection
import app.ui.lists.EventObserver
import viewmodel.ActivityViewModelFactory
import app.wallet.history.HiltCryptoTransactionsFragment
import app.wallet.history.HistoryCryptoDepositFragment
import app.wallet.history.HistoryCryptoWithdrawFragment
import app.wallet.history.WalletCryptoTransactionsFragmentArgs
import app.wallet.history.WalletTransactionsDirections
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.InvoiceCryptoDepositResponse
import com.cyvatro.rabex.data.model.InvoiceCryptoWithdrawResponse
import com.cyvatro.rabex.ui.nav.wallet.WalletMainViewModel
import kotlinx.coroutines.launch

class WalletCryptoTransactionsFragment : HiltCryptoTransactionsFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window the binding getter
     * throws IllegalStateException from checkNotNull.
     */
    private var _binding: FilterChipsBinding? = null
    /**
     * Latest selection collected from assetSelection; it stays null until the flow first emits.
     */
    private var uiState: ChipSelection? = null

    private val binding get() = checkNotNull(_binding)
    /**
     * Lazy because findNavController needs an attached fragment; getBackStackEntry throws if
     * wallet_nav is not on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.wallet_nav) }
    // Scoped to the wallet_nav back stack entry so the view model is shared across the wallet graph
    private val viewModel: WalletMainViewModel by createViewModelLazy(WalletMainViewModel::class, { backStackEntry.viewModelStore }, factoryProducer = { ActivityViewModelFactory.create(requireActivity(), backStackEntry) })
    private val navArgs: WalletCryptoTransactionsFragmentArgs by navArgs()

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var assetName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate, so it runs once per fragment instance rather than on every view
        // recreation.
        assetName = navArgs.assetName
        viewModel.setWithdrawAssetName(assetName)
        viewModel.setDepositAssetName(assetName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_crypto_transactions, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping a destroyed view hierarchy
        // reachable.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.applyWalletStatusBar()

        binding.chipAll.setOnClickListener { v -> showDepositTab(v) }
        binding.chipSecond.setOnClickListener { v -> showWithdrawTab(v) }
        // Deposit is the default list; this runs on every view creation, so a recreated view
        // starts on a fresh deposit list.
        childFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.wallet_transaction_list_container, HistoryCryptoDepositFragment())
        }
        binding.button2.setOnClickListener { v -> openDepositDetail(v) }
        binding.actionButton.setOnClickListener { v -> openWithdrawDetail(v) }

        binding.walletHeader.backButton.setOnClickListener { v -> onHeaderBackClick(v) }
        binding.walletHeader.backButton.setOnClickListener { v -> onFooterBackClick(v) }
        binding.walletHeader.actionIcon.setOnClickListener { v -> onResetClick(v) }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // navigate is never called on a dead view.
        viewModel.depositInvoiceLive.observe(viewLifecycleOwner, EventObserver { response: InvoiceCryptoDepositResponse ->
            findNavController().navigate(WalletTransactionsDirections.actionWalletCryptoTransactionsFragmentToInvoiceCryptoDepositDetailFragment(response))
        })

        viewModel.withdrawInvoiceLive.observe(viewLifecycleOwner, EventObserver { response: InvoiceCryptoWithdrawResponse ->
            findNavController().navigate(WalletTransactionsDirections.actionWalletCryptoTransactionsFragmentToInvoiceCryptoWithdrawDetailFragment(response))
        })

        // flowWithLifecycle stops collecting below STARTED and restarts on return, so the binding
        // gets the current state again after the screen comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.assetSelection.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    binding.selection = state
                    // Cached so the click handlers can read the asset info synchronously.
                    uiState = state
                }
        }
    }

    private fun showDepositTab(v: View) {
        // Layout variable that tells the layout the deposit tab is active; showWithdrawTab sets it
        // to false.
        binding.enabled = true
        // Each tap builds a new list fragment, so the previous list's state is discarded.
        childFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.wallet_transaction_list_container, HistoryCryptoDepositFragment())
        }
    }

    private fun showWithdrawTab(v: View) {
        binding.enabled = false
        childFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.wallet_transaction_list_container, HistoryCryptoWithdrawFragment())
        }
    }

    private fun openDepositDetail(v: View) {
        // Until a selection has arrived, the click does nothing.
        uiState?.let { state ->
            val action = WalletTransactionsDirections.actionWalletCryptoTransactionsFragmentToWalletCryptoWithdrawNav(
                state.assetInfo.url,
                state.assetInfo.symbol,
                state.assetInfo.faName
            )
            findNavController().navigate(action)
        }
    }

    /**
     * Expression body yields Unit or null, and the click listener ignores that result.
     */
    private fun openWithdrawDetail(v: View) = uiState?.let { state ->
        val action = WalletTransactionsDirections.actionWalletCryptoTransactionsFragmentToWalletCryptoDepositNav(
            state.assetInfo.url,
            state.assetInfo.symbol,
            state.assetInfo.faName
        )
        findNavController().navigate(action)
    }

    /**
     * The view model lives in the wallet_nav entry, so the refresh outlives this screen after
     * navigateUp as long as that entry stays on the back stack.
     */
    private fun onResetClick(root: View) {
        viewModel.refreshBalance()
        findNavController().navigateUp()
    }

    private fun onHeaderBackClick(root: View) {
        findNavController().navigateUp()
    }

    private fun onFooterBackClick(root: View) {
        findNavController().navigateUp()
    }
}
