package app.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.invoice.InvoiceViewModel
import app.common.UiState
import app.common.hideWithFade
import app.common.observeFirstLoadState
import app.common.showWithFade
import app.databinding.FragmentInvoiceCryptoListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.lists.FooterLoadStateAdapter

/**
 * Shows the Toman withdraw history for the user.
 *
 * - Uses Paging3 (`tomanHistoryFlow`)
 * - Shows Shimmer while loading the initial page
 * - Shows the empty placeholder when there are no items
 * - Adds a footer adapter to show pagination loading / retry states
 */
class InvoiceWithdrawListFragment : HiltListFragmentBase() {
    private var _binding: FragmentInvoiceCryptoListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    /**
     * The view model is scoped to the wallet_history_nav graph entry, so fragments in that graph
     * share one InvoiceViewModel. It is lazy because the nav controller is only reachable once the
     * fragment is attached.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.wallet_history_nav)
    }
    private val viewModel by createViewModelLazy(
        InvoiceViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), backStackEntry)
        }
    )
    /**
     * Recreated in every onViewCreated, so it must not be touched before the view exists.
     */
    private lateinit var adapter: WalletHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the refresh happens once per fragment instance, not each time
        // the view is recreated.
        viewModel.refreshToman()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate and bind to the view
        _binding = FragmentInvoiceCryptoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear the binding reference to avoid memory leaks
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize adapter and attach the footer load-state adapter
        adapter = WalletHistoryAdapter { item -> viewModel.postTomanWithdraw(item) }
        // The footer shows paging load and retry state. Retry asks the same adapter to request the
        // failed page again.
        binding.historyList.adapter = adapter.withLoadStateFooter(
            FooterLoadStateAdapter { adapter.retry() }
        )

        // Start shimmer to indicate first load
        binding.shimmerList.startShimmer()

        // Collect data and load state in a lifecycle-aware manner
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection stops below STARTED and restarts on return, submitting the latest paging
            // data again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Submit paging data to adapter
                launch { viewModel.tomanHistoryFlow.collectLatest { adapter.submitData(it) } }

                // Handle shimmer and empty state based on first load result
                launch {
                    // On each first-load emission the shimmer is hidden and stopped before either
                    // the placeholder or the list is faded in.
                    adapter.observeFirstLoadState().collect { state ->
                        // First load finished: hide the shimmer
                        binding.shimmerList.hideWithFade()
                        binding.shimmerList.stopShimmer()

                        if (state is UiState.Loading || state == UiState.Idle) {
                            // No items: show the empty placeholder
                            binding.emptyListPlaceholder.root.showWithFade()
                        } else if (state is UiState.Empty) {
                            // Items loaded: show the list
                            binding.historyList.showWithFade()
                        }
                    }
                }
            }
        }
    }
}
