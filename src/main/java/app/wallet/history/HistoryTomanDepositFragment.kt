/*
 * Shows a paged history of toman deposits inside the wallet screens. onCreateView inflates the
 * binding, then onViewCreated builds the adapter with a retry footer, asks the shared view model
 * to request the history and starts the shimmer. Two collectors then run while the view is
 * started: one feeds the view model's paging flow into the adapter, the other reacts to the
 * adapter's load state by removing the shimmer and switching between the empty layout and the
 * list.
 */
package app.wallet.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.UiState
import app.common.hide
import app.common.hideWithFade
import app.common.observeFirstLoadState
import app.common.show
import app.databinding.ShimmerRecyclerBinding2
import app.ui.lists.FooterLoadStateAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.WalletMainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryTomanDepositFragment : HiltHistoryTomanDepositFragment() {

    // Shared with the other wallet screens through the wallet navigation graph
    private val viewModel: WalletMainViewModel by hiltNavGraphViewModels(R.id.wallet_nav)
    /**
     * Assigned in onCreateView, so onViewCreated can use it only after inflation has run.
     */
    private lateinit var binding: ShimmerRecyclerBinding2
    private lateinit var adapter: WalletHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_history_toman_deposit, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter's callback passes each received response on to the shared view model through
        // emitDepositHistory.
        adapter = WalletHistoryAdapter { response ->
            viewModel.emitDepositHistory(response)
        }

        // Set Adapter with footer
        binding.depositTomanList.adapter = adapter.withLoadStateFooter(
            FooterLoadStateAdapter { adapter.retry() }
        )

        // load data
        viewModel.requestTomanDepositHistory()

        // show shimmer until data loads
        binding.tomanDepositShimmer.startShimmer()

        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so both collectors stop when the view drops below
            // STARTED and restart from scratch on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Submit data
                launch {
                    // submitData suspends while a generation is active, so it needs its own child
                    // coroutine to keep the load-state collector running.
                    viewModel.tomanDepositHistoryFlow.collect { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }

                // Observe loading state
                launch {
                    adapter.observeFirstLoadState().collect { uiState ->

                        binding.tomanDepositShimmer.run {
                            // Runs on every emitted state, before the branch below, so the shimmer
                            // is gone whichever state arrives.
                            hideWithFade(duration = 200)
                            stopShimmer()
                        }

                        when (uiState) {
                            is UiState.Loading, UiState.Empty -> {
                                hide(binding.tomanDepositEmptyList.root)
                            }

                            UiState.Idle -> {
                                show(binding.tomanDepositEmptyList.root)
                                hide(binding.depositTomanList)
                            }
                        }
                    }
                }
            }
        }
    }
}
