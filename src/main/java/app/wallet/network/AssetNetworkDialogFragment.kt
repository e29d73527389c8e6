/*
 * Shows a dialog listing the asset networks held in the withdraw flow's shared view model, and
 * refreshes the list each time its UI state changes. Tapping a row passes the chosen network to
 * the view model and closes the dialog, so other screens using the same model see the choice.
 */
package app.wallet.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.nav.wallet.crypto.withdraw.CryptoWithdrawViewModel
import app.databinding.RecyclerBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AssetNetworkDialogFragment : DialogFragment() {

    // The view model is shared through the withdraw navigation graph's back stack entry
    private val navBackStackEntry: NavBackStackEntry by lazy {
        findNavController()
            .getBackStackEntry(R.id.wallet_crypto_withdraw_nav)
    }

    /**
     * Taking both the store and the factory from the graph's entry gives the same instance as
     * other destinations in that graph; the lookup throws if that graph is not on the back stack.
     */
    private val viewModel: CryptoWithdrawViewModel by createViewModelLazy(
        CryptoWithdrawViewModel::class,
        { navBackStackEntry.viewModelStore },
        { HiltViewModelFactory(requireActivity(), navBackStackEntry) },
    )


    private var _binding: RecyclerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_asset_network,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be freed while the fragment lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Starts empty until the first state arrives; false makes rows dim by withdraw status.
        val assetNetworkAdapter = NetworkAdapter(
            emptyList(),
            false
        ) {
            viewModel.onNetworkSelected(it)
            dismiss()
        }
        binding.itemList.adapter = assetNetworkAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is below STARTED.
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest {
                    assetNetworkAdapter.updateItems(it.assetNetworks)
                }
        }
    }

    override fun getTheme() = R.style.RoundedCornersDialog
}
