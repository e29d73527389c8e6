/*
 * Shows the paged fiat-buy exchange history as a list, with a retry footer and a shimmer
 * placeholder while the first page loads. The view model lives in the exchange_history_nav
 * back-stack entry, so every destination in that graph shares its state. onCreate asks it once per
 * fragment instance to refresh the buy history. Once the view exists, onViewCreated builds the
 * adapter and starts the shimmer. While the view is at least STARTED, it feeds fiatBuyHistoryFlow
 * into the adapter and uses the first load state to swap the shimmer for content. Item taps go
 * back to the view model through postFiatBuyHistory.
 */
package app.exchange.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import app.common.UiState
import app.common.hideWithFade
import app.common.observeFirstLoadState
import app.common.showWithFade
import app.databinding.FragmentInvoiceCryptoListBinding
import app.ui.lists.FooterLoadStateAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.exchange.ExchangeHistoryViewModel
import kotlinx.coroutines.launch

class ExchangeHistoryBuyListFragment : Fragment() {


    /**
     * Lazy, so the nav controller is looked up only on first use, after the fragment is attached;
     * getBackStackEntry throws if exchange_history_nav is not on the back stack.
     */
    private val navBackStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.exchange_history_nav)
    }

    // Shared with the other screens of the exchange history navigation graph
    private val viewModel: ExchangeHistoryViewModel by createViewModelLazy(
        ExchangeHistoryViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntry) }
    )

    /**
     * Assigned in onViewCreated; the footer's retry lambda reads it later, so it must be set
     * before the list is shown.
     */
    private lateinit var adapter: ExchangeHistoryAdapter
    private var _binding: FragmentInvoiceCryptoListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate rather than onViewCreated, so coming back from the back stack recreates
        // the view without refreshing again.
        viewModel.refreshFiatBuyHistory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInvoiceCryptoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a fragment kept on the back stack does not hold a destroyed
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ExchangeHistoryAdapter {
            viewModel.postFiatBuyHistory(it)
        }

        // The footer is concatenated after the items; its retry re-runs the failed page load
        // through the paging adapter.
        binding.historyList.adapter = adapter.withLoadStateFooter(
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        binding.shimmerList.startShimmer()
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and restarted at START; the view
            // lifecycle scope ends them when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.fiatBuyHistoryFlow.collect {
                        // submitData suspends while a paging generation is active, so it runs in
                        // its own launch to avoid blocking the load-state collector.
                        adapter.submitData(it)
                    }
                }

                launch {
                    adapter.observeFirstLoadState().collect {
                        binding.shimmerList.hideWithFade()
                        binding.shimmerList.stopShimmer()

                        when(it) {
                            is UiState.Loading, UiState.Idle -> {
                                binding.emptyListPlaceholder.root.showWithFade()
                            }

                            is UiState.Empty -> {
                                binding.historyList.showWithFade()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }

    }
}
