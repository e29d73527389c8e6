/*
 * Shows a paged list of crypto withdraw invoices, with a shimmer placeholder until the first load
 * state arrives. The view model belongs to the wallet history navigation graph's back stack entry,
 * so its state is shared with other destinations in that graph. onCreate clears its search first.
 * onViewCreated then wires the adapter and starts two coroutines that run only while the view is
 * started: one feeds paging data to the adapter, the other swaps the shimmer for the list or the
 * empty placeholder.
 */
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
import app.common.UiState
import app.common.observeFirstLoadState
import app.common.hideWithFade
import app.common.show
import app.common.showWithFade
import app.databinding.FragmentInvoiceCryptoListBinding
import app.ui.lists.FooterLoadStateAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.invoice.InvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvoiceCryptoWithdrawListFragment : HiltWalletFragmentBase() {

    /**
     * Assigned in onViewCreated; the retry footer and both collectors read it after that point.
     */
    private lateinit var adapter: InvoiceCryptoWithdrawAdapter

    private var _binding: FragmentInvoiceCryptoListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Lazy so the nav controller is looked up on first use, once the fragment is attached and the
     * graph's entry is on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.wallet_history_nav)
    }

    // Scoped to the wallet history navigation graph
    private val viewModel: InvoiceViewModel by createViewModelLazy(
        InvoiceViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), backStackEntry)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so the shared view model's search is reset before this
        // list starts collecting.
        viewModel.clearSearch()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInvoiceCryptoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shimmerList.startShimmer()
        // Each clicked item is handed to the view model's updateCryptoWithdraw.
        adapter = InvoiceCryptoWithdrawAdapter {
            viewModel.updateCryptoWithdraw(it)
        }
        // The footer's retry button calls adapter.retry(), which repeats the failed page load.
        binding.historyList.adapter = adapter.withLoadStateFooter(
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // a stopped view gets no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.cryptoWithdrawFlow.collect { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }
                launch {
                    // Each first-load state first fades out and stops the shimmer, then picks
                    // which view to reveal.
                    adapter.observeFirstLoadState().collect { state ->
                        binding.shimmerList.hideWithFade()
                        binding.shimmerList.stopShimmer()
                        when (state) {
                            UiState.Idle -> binding.emptyListPlaceholder.root.show()

                            UiState.Empty -> binding.historyList.show()

                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
