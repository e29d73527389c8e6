/*
 * Shows a paged list of crypto withdrawal invoices on the wallet screen. The fragment shares a
 * WalletMainViewModel with the other destinations of the wallet_nav graph and feeds that view
 * model's withdrawInvoiceFlow into a paging adapter. It watches the adapter's first load state to
 * replace the shimmer placeholder with either the list or the empty-list view. Tapping an item
 * passes the invoice back to the shared view model.
 */
package app.wallet.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.common.UiState
import app.common.hide
import app.common.hideWithFade
import app.common.observeFirstLoadState
import app.common.show
import app.databinding.ShimmerListBinding2
import app.invoice.InvoiceCryptoWithdrawAdapter
import app.ui.lists.FooterLoadStateAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.WalletMainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryCryptoWithdrawFragment : HiltHistoryCryptoWithdrawFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; the `!!` accesses below
     * assume they run inside that window.
     */
    private var binding: ShimmerListBinding2? = null
    private lateinit var adapter: InvoiceCryptoWithdrawAdapter

    /**
     * Resolved on first use, so the wallet_nav entry must already be on the back stack by then, or
     * getBackStackEntry throws.
     */
    private val navBackStackEntry by lazy {
        this.findNavController()
            .getBackStackEntry(R.id.wallet_nav)
    }

    // Scoped to the wallet_nav navigation graph
    private val viewModel: WalletMainViewModel by createViewModelLazy(
        WalletMainViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntry) }
    )

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_history_crypto_withdraw,
            container,
            false
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Item clicks are forwarded to the shared view model, so other screens in the graph can
        // react to the chosen invoice.
        adapter = InvoiceCryptoWithdrawAdapter {
            viewModel.emitWithdrawInvoice(it)
        }
        // The footer's retry button re-runs the failed page load through the paging adapter.
        binding!!.withdrawCryptoList.adapter =
            adapter.withLoadStateFooter(FooterLoadStateAdapter { adapter.retry() })
        binding!!.cryptoWithdrawShimmer.startShimmer()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves STARTED and restarts on return; the two child
            // launches run side by side because submitData suspends.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.withdrawInvoiceFlow.collect {
                        adapter.submitData(it)
                    }
                }
                launch {
                    observeFirstLoadState(adapter).collect { state ->
                        binding!!.cryptoWithdrawShimmer.hideWithFade(200)
                        binding!!.cryptoWithdrawShimmer.stopShimmer()
                        if (state is UiState.Loading || state == UiState.Idle) {
                            binding!!.cryptoWithdrawHistoryEmptyList.root.show()
                        } else if (state is UiState.Empty) {
                            binding!!.cryptoWithdrawHistoryEmptyList.root.hide()
                            binding!!.withdrawCryptoList.show()
                        }
                    }
                }
            }
        }
    }

}
