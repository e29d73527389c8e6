/*
 * Shows paged trade history from a view model shared across the exchange history navigation graph.
 * onCreate asks the view model to refresh, and onViewCreated builds the adapter with a retry
 * footer. While the view is at least STARTED, the fragment feeds paging data into the adapter and
 * watches the first load state to end the shimmer. The binding exists only between onCreateView
 * and onDestroyView, and every access to it sits inside that window.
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
import androidx.navigation.fragment.findNavController
import app.common.UiState
import app.common.hide
import app.common.observeFirstLoadState
import app.common.show
import app.databinding.FragmentInvoiceCryptoListBinding
import app.ui.lists.FooterLoadStateAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.exchange.ExchangeHistoryViewModel
import kotlinx.coroutines.launch

class ExchangeHistoryTradeFragmentList : Fragment() {

    private var binding: FragmentInvoiceCryptoListBinding? = null
    private lateinit var adapter: ExchangeHistoryTradeAdapter
    /**
     * Lazy so the nav controller is looked up only on first use, once the fragment is attached;
     * getBackStackEntry throws if that graph is not on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.exchange_history_nav) }

    // Scoped to the exchange history navigation graph
    private val viewModel: ExchangeHistoryViewModel by createViewModelLazy(
        ExchangeHistoryViewModel::class,
        { backStackEntry.viewModelStore },
        { HiltViewModelFactory(requireActivity(), backStackEntry) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not per view, so a view recreated from the back stack
        // does not trigger another refresh.
        viewModel.refreshExchangeHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceCryptoListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view hierarchy is not kept alive while the fragment itself
        // lingers, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.shimmerList.startShimmer()

        adapter = ExchangeHistoryTradeAdapter {
            viewModel.postExchangeHistory(it)
        }
        // The footer's retry calls adapter.retry(), which reloads only the failed page.
        binding!!.historyList.adapter = adapter.withLoadStateFooter(
            FooterLoadStateAdapter(
                retry = {
                    adapter.retry()
                }
            )
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns, so no updates reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.exchangeHistoryFlow().collect {
                        // submitData suspends, so this collector runs in its own coroutine and
                        // does not hold up the load-state collector below.
                        adapter.submitData(it)
                    }
                }

                launch {
                    // Every emitted state first hides and stops the shimmer, then shows one view
                    // chosen by that state.
                    adapter.observeFirstLoadState()
                        .collect { loadState ->
                            binding!!.shimmerList.hide()
                            binding!!.shimmerList.stopShimmer()
                            when (loadState) {
                                is UiState.Loading, UiState.Idle -> {
                                    binding!!.emptyListPlaceholder.root.show()
                                }
                                is UiState.Empty -> {
                                    binding!!.historyList.show()
                                }
                            }
                        }
                }
            }
        }
    }

}
