/*
 * Shows a paged list of income history entries. The data comes from a view model shared across the
 * exchange_history_nav graph. onCreate asks the view model to refresh, and onViewCreated builds
 * the adapter with a retry footer. While the view is at least STARTED, the fragment feeds the
 * adapter from incomeHistoryFlow and reacts to the first load state by stopping the shimmer and
 * fading in other views. The binding exists only between onCreateView and onDestroyView.
 */
package app.exchange.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.UiState
import app.common.hideWithFade
import app.common.observeFirstLoadState
import app.common.showWithFade
import app.databinding.FragmentInvoiceCryptoListBinding
import app.ui.lists.FooterLoadStateAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.IncomeHistoryResponse
import com.cyvatro.rabex.ui.nav.wallet.exchange.ExchangeHistoryViewModel
import kotlinx.coroutines.launch

class IncomeHistoryListFragment : Fragment() {

    private var _binding: FragmentInvoiceCryptoListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Scoping the view model to the nav graph's back-stack entry shares one instance with the
     * graph's other destinations, and it lives as long as that graph stays on the back stack.
     */
    private val viewModel: ExchangeHistoryViewModel by hiltNavGraphViewModels(R.id.exchange_history_nav)
    private lateinit var adapter: IncomeHistoryAdapter

    private object IncomeHistoryClickHandler {
        fun onItemClick(response: IncomeHistoryResponse) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refreshing here rather than in onViewCreated runs once per fragment instance, not again
        // each time the view is recreated from the back stack.
        viewModel.refreshIncomeHistory()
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

        adapter = IncomeHistoryAdapter(IncomeHistoryClickHandler::onItemClick)
        // The footer shows the adapter's append load state, and its retry action asks the adapter
        // to retry the failed page load.
        binding.historyList.adapter = adapter.withLoadStateFooter(
            footer = FooterLoadStateAdapter {
                adapter.retry()
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns. The
            // two child launches let both endless collectors run side by side.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){

                launch { viewModel.incomeHistoryFlow.collect(adapter::submitData) }

                launch {
                    // Each emitted state hides and stops the shimmer, whatever the state is.
                    adapter.observeFirstLoadState().collect { uiState ->

                        binding.shimmerList.hideWithFade()
                        binding.shimmerList.stopShimmer()

                        // Any state not matched below leaves both the placeholder and the list
                        // unchanged.
                        when (uiState) {
                            is UiState.Loading, UiState.Idle -> {
                                binding.emptyListPlaceholder.root.showWithFade()
                            }
                            is UiState.Empty -> binding.historyList.showWithFade()
                            else -> Unit
                        }

                    }
                }
            }
        }
    }
}
