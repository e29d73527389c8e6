/*
 * Shows a paged history list fed by the shared view model's tomanWithdrawHistoryFlow, with a
 * shimmer placeholder until the first load state arrives. onCreateView inflates the binding.
 * onViewCreated then builds the adapter, asks the view model for the history and starts two
 * collectors. One collector feeds pages into the adapter. The other reacts to the adapter's first
 * load state.
 */
package app.wallet.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.wallet.history.HiltHistoryTomanWithdrawFragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.UiState
import app.common.hide
import app.common.hideWithFade
import app.common.observeFirstLoadState
import app.common.show
import app.databinding.ShimmerListBinding3
import app.ui.lists.FooterLoadStateAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.WalletMainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryTomanWithdrawFragment : HiltHistoryTomanWithdrawFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShimmerListBinding3
    lateinit var adapter: WalletHistoryAdapter

    // shared with the other screens of the wallet navigation graph
    private val viewModel: WalletMainViewModel by hiltNavGraphViewModels(R.id.wallet_nav)




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_history_toman_withdraw, container, false
        )
        return binding.getRoot()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tapped item is handed to emitWithdrawHistory on the nav-graph-scoped view model.
        adapter = WalletHistoryAdapter{item ->
            viewModel.emitWithdrawHistory(item)
        }
        // The footer shows append load state, and its retry button calls retry on this same
        // adapter.
        binding.withdrawTomanList.adapter = adapter.withLoadStateFooter(FooterLoadStateAdapter { adapter.retry() })
        // The request is made before collecting starts, so the flow is read only after this call.
        viewModel.requestTomanWithdrawHistory()
        binding.tomanWithdrawShimmer.startShimmer()
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as the flow runs, so the two need separate
                // launches to run side by side.
                launch {
                    viewModel.tomanWithdrawHistoryFlow.collect {
                        adapter.submitData(it)
                    }
                }
                launch {
                    adapter.observeFirstLoadState().collect {state ->
                        binding.tomanWithdrawShimmer.hideWithFade(200)
                        // The shimmer is stopped on every emitted state, before the views are
                        // toggled.
                        binding.tomanWithdrawShimmer.stopShimmer()
                        when(state){
                            is UiState.Loading, UiState.Idle -> binding.tomanWithdrawHistoryEmptyList.root.show()
                            is UiState.Empty -> {
                                binding.tomanWithdrawHistoryEmptyList.root.hide()
                                binding.withdrawTomanList.show()
                            }

                            else -> {

                            }
                        }
                    }
                }

            }
        }
    }
}
