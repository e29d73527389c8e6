/*
 * Shows the paged fiat sell history in a list, with a shimmer placeholder until the first load
 * result arrives. The view model is shared across the exchange_history_nav graph, and onCreate
 * asks it to refresh once per fragment instance rather than once per view. onViewCreated wires up
 * the adapter, whose item clicks go back to the view model through postFiatSellHistory. It then
 * collects the paging data and the first load state while the view is at least STARTED.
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
import com.cyvatro.rabex.ui.nav.wallet.exchange.ExchangeHistoryViewModel
import kotlinx.coroutines.launch

class ExchangeHistorySellListFragment : Fragment() {

    private val viewModel: ExchangeHistoryViewModel by hiltNavGraphViewModels(R.id.exchange_history_nav)
    private var _binding: FragmentInvoiceCryptoListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: ExchangeHistorySellAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.refreshFiatSellHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentInvoiceCryptoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the binding does not keep the destroyed view hierarchy alive while the
        // fragment itself lives on in the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shimmerList.startShimmer()

        adapter = ExchangeHistorySellAdapter {
            viewModel.postFiatSellHistory(it)
        }

        // The footer shows the adapter's append load state, and its retry button calls back into
        // this same adapter.
        binding.historyList.adapter =
            adapter.withLoadStateFooter(
                FooterLoadStateAdapter(
                    retry = { adapter.retry() },
                ),
            )

        viewLifecycleOwner.lifecycleScope.launch {
            // Both child collectors are cancelled when the view drops below STARTED and are
            // launched again on return, so the paging flow is collected afresh after each stop and
            // start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.fiatSellHistoryFlow().collect {
                        adapter.submitData(it)
                    }
                }

                launch {
                    adapter.observeFirstLoadState().collect { result ->
                        binding.shimmerList.hideWithFade()
                        binding.shimmerList.stopShimmer()
                        when (result) {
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
