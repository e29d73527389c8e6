/*
 * Shows a paged list of wallet history items from the shared InvoiceViewModel, with a shimmer
 * placeholder shown until the adapter reports its first load state. onCreate asks the view model
 * to refresh once per fragment instance. onViewCreated builds the adapter and starts two
 * collectors tied to the view's STARTED state: one feeds paging data into the adapter, the other
 * swaps the shimmer for the list or the empty placeholder. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.cyvatro.rabex.ui.nav.wallet.invoice.InvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvoiceHistoryFragment : HiltNestedFragmentBase() {

  private var _binding: FragmentInvoiceCryptoListBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so every use must sit between those
   * two callbacks.
   */
  private val binding get() = _binding!!

  /**
   * Scoped to the wallet_history_nav graph, so fragments in that graph that request it this way
   * share one instance and its flows.
   */
  private val viewModel: InvoiceViewModel by hiltNavGraphViewModels(R.id.wallet_history_nav)
  private lateinit var adapter: WalletHistoryAdapter
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Called in onCreate rather than onViewCreated, so coming back from the back stack (view
    // recreated, fragment kept) does not refresh again.
    viewModel.refreshWithdraw()

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentInvoiceCryptoListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.shimmerList.startShimmer()

    adapter = WalletHistoryAdapter {
      viewModel.postTomanDeposit(it)
    }
    // withLoadStateFooter wraps the adapter so a footer row shows the append load state, and the
    // footer's retry action calls adapter.retry.
    binding.historyList.adapter = adapter.withLoadStateFooter(FooterLoadStateAdapter(adapter::retry))

    viewLifecycleOwner.lifecycleScope.launch {
      // repeatOnLifecycle cancels both child collectors when the view drops below STARTED and
      // relaunches them on return, so neither touches the binding while stopped or after the view
      // is destroyed.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
          viewModel.withdrawHistoryFlow.collect {
            adapter.submitData(it)
          }
        }

        launch {
          adapter
            .observeFirstLoadState()
            .collect { state ->

              binding.shimmerList.hideWithFade()
              binding.shimmerList.stopShimmer()

              when (state) {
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

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the view hierarchy while the fragment may stay on the back stack; the binding
    // getter throws from here until the next onCreateView.
    _binding = null
  }
}
