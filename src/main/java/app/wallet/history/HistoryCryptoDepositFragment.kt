/*
 * Shows a paged list of crypto deposit invoices from the view model shared across the wallet
 * navigation graph, with a shimmer placeholder until the first load state arrives. onCreateView
 * inflates the binding. onViewCreated then builds the adapter, adds a retry footer and starts two
 * collectors that run only while the view is at least STARTED. One collector feeds paging data
 * into the adapter; the other fades out the shimmer and switches the list and empty-list views.
 * Tapping an item sends it back to the view model.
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
import app.common.showWithFade
import app.databinding.HistoryCryptoDepositBinding
import app.invoice.InvoiceCryptoAdapter
import app.ui.lists.FooterLoadStateAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.WalletMainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HistoryCryptoDepositFragment : HiltHistoryCryptoDepositFragment() {

    // Shared with the other screens of the wallet navigation graph
    private val viewModel: WalletMainViewModel by hiltNavGraphViewModels(R.id.wallet_nav)

    /**
     * Assigned in onCreateView, so onViewCreated and the collectors can read it; reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var binding: HistoryCryptoDepositBinding
    private lateinit var adapter: InvoiceCryptoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<HistoryCryptoDepositBinding>(
            inflater,
            R.layout.fragment_history_crypto_deposit,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click callback forwards the tapped invoice to emitDepositInvoice.
        adapter = InvoiceCryptoAdapter {
                viewModel.emitDepositInvoice(it)
        }

        // The footer's retry calls back into this same adapter, so a failed page can be reloaded
        // from the list's end.
        binding.depositCryptoList.adapter = adapter.withLoadStateFooter(
            FooterLoadStateAdapter { adapter.retry() }
        )

        // Started before the collectors launch and stopped only once the first load state is
        // collected.
        binding.cryptoDepositShimmer.startShimmer()

        viewLifecycleOwner.lifecycleScope.launch {
            // Both child collectors are cancelled when the view drops below STARTED and relaunched
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each collector needs its own launch because collect does not return, so the
                // second would otherwise never start.
                launch {
                    viewModel.depositInvoiceFlow
                        .collect {
                            adapter.submitData(it)
                        }
                }

                launch {
                    adapter
                        .observeFirstLoadState()
                        .collect { state ->
                            // stop the shimmer placeholder
                            binding.cryptoDepositShimmer.hideWithFade(200)
                            binding.cryptoDepositShimmer.stopShimmer()

                            if (state is UiState.Loading || state == UiState.Idle) {
                                // If the fade call throws, the same visibility change is applied
                                // without animation.
                                try {
                                    binding.cryptoDepositHistoryEmptyList.root.showWithFade()
                                } catch (_: Exception) {
                                    binding.cryptoDepositHistoryEmptyList.root.show()
                                }
                            }
                            else if (state is UiState.Empty) {
                                try {
                                    binding.cryptoDepositHistoryEmptyList.root.hideWithFade()
                                    binding.depositCryptoList.showWithFade()
                                } catch (_: Exception) {
                                    binding.cryptoDepositHistoryEmptyList.root.hide()
                                    binding.depositCryptoList.show()
                                }
                            }
                        }
                }

            }
        }
    }
}
