/*
 * Shows a searchable list of wallet assets in a dismissible picker and sends the chosen asset to
 * its deposit or withdraw flow. The navigation argument fixes the mode once in onCreate. That mode
 * then decides which status the adapter shows for each item and where a tap navigates. Typing in
 * the search field pushes the raw text into the view model. Each successful uiState collected
 * while the view is started refilters the adapter by the lowercased query.
 */
package com.cyvatro.rabex.ui.nav.wallet

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.navigateToDeposit
import app.common.navigateToWithdraw
import app.common.openAssetDeepLink
import app.common.openAssetDeepLinkAlt
import app.databinding.SearchListBinding
import app.model.transaction.UserBalanceAssetAdapter as AssetListAdapter
import app.model.transaction.BaseWalletPickAssetFragment
import app.model.transaction.TransactionType
import app.model.transaction.WalletPickAssetFragmentArgs as WalletPickAssetArgs
import com.cyvatro.rabex.R
import kotlinx.coroutines.launch

class WalletPickAssetFragment : BaseWalletPickAssetFragment() {

    private var _binding: SearchListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: AssetListAdapter
    private val viewModel by viewModels<WalletPickAssetViewModel>()
    private val args by navArgs<WalletPickAssetArgs>()

    /**
     * Overwritten from args in onCreate, before any view callback reads it.
     */
    private var mode = TransactionType.DEPOSIT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mode = if (args.isDeposit) {
            TransactionType.DEPOSIT
        } else {
            TransactionType.WITHDRAW
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_pick_asset, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logo.setOnClickListener(::onCloseClick)

        binding.walletPickAssetSearch.addTextChangedListener(object : android.text.TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sent on every keystroke; the actual filtering happens when the resulting state
                // is collected below.
                viewModel.updateQuery(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        adapter = AssetListAdapter(
            emptyList(),
            ContextCompat.getColor(requireContext(), R.color.color_sheet_pick_asset_background),
            {
                // Status lambda: deposit mode shows each asset's deposit status, and withdraw mode
                // shows its withdraw status.
                if (mode == TransactionType.DEPOSIT) {
                    it.walletAsset.depositStatus
                } else {
                    it.walletAsset.withdrawStatus
                }
            },
            {
                // Click lambda: toman assets open the generic deposit or withdraw screen, and any
                // other asset opens its own deep link for the mode. Any other TransactionType
                // navigates nowhere but still dismisses.
                if (!it.walletAsset.isToman()) {
                    when (mode) {
                        TransactionType.DEPOSIT -> findNavController().openAssetDeepLink(it.walletAsset)
                        TransactionType.WITHDRAW -> findNavController().openAssetDeepLinkAlt(it.walletAsset)
                        else -> {}
                    }
                } else {
                    when (mode) {
                        TransactionType.DEPOSIT -> findNavController().navigateToDeposit()
                        TransactionType.WITHDRAW -> findNavController().navigateToWithdraw()
                        else -> {}
                    }
                }
                dismiss()
            }
        )
        binding.list.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, which reapplies the latest
            // state to the adapter.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    if (uiState.isSuccess) {
                        // Show only the assets that match the current search query
                        val query = uiState.query.lowercase()
                        // For example, the query "BTC" becomes "btc", and only assets whose
                        // isContain accepts it are kept.
                        adapter.setItems(uiState.assetList.filter { it.walletAsset.isContain(query) })
                    }
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
