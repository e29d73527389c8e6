/*
 * Shows the paged list of crypto deposit invoices. The shared view model is asked to refresh when
 * the fragment is created, its paging flow feeds the adapter while the view is at least started,
 * and a shimmer covers the list until the adapter reports its first load state. Tapping an invoice
 * hands it back to the view model.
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
class InvoiceCryptoDepositListFragment : HiltSharedFragmentBase() {

    // Shared with the other screens of the wallet history navigation graph
    private val viewModel by hiltNavGraphViewModels<InvoiceViewModel>(R.id.wallet_history_nav)

    /**
     * Only valid between onCreateView and onDestroyView; requireBinding throws a
     * NullPointerException outside that span.
     */
    private var binding: FragmentInvoiceCryptoListBinding? = null
    private val requireBinding get() = binding!!

    private lateinit var adapter: InvoiceCryptoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in onCreate so that returning from the back stack, which recreates only the view,
        // does not refresh again.
        viewModel.refreshCryptoDeposit()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceCryptoListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the old view hierarchy be freed while the fragment lives on in the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = InvoiceCryptoAdapter { invoice ->
            viewModel.updateCryptoDeposit(invoice)
        }

        // The footer's retry goes to the paging adapter, which repeats the failed load.
        requireBinding.historyList.adapter = adapter.withLoadStateFooter(
            footer = FooterLoadStateAdapter { adapter.retry() })

        requireBinding.shimmerList.startShimmer()

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and restart when it returns,
            // so the binding is not touched after the view is gone.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.cryptoDepositFlow.collect { data ->
                        adapter.submitData(data)
                    }
                }

                launch {
                    // Each emitted state first removes the shimmer, then chooses which view to
                    // fade in.
                    adapter.observeFirstLoadState().collect {
                        requireBinding.shimmerList.hideWithFade()
                        requireBinding.shimmerList.stopShimmer()
                        when (it) {
                            is UiState.Loading, UiState.Idle -> requireBinding.emptyListPlaceholder.root.showWithFade()
                            is UiState.Empty -> requireBinding.historyList.showWithFade()
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}
