/*
 * Shows a dialog that lists deposit networks. Picking a network stores it in the view model that
 * the whole deposit navigation graph shares, then closes the dialog. The list watches networksLive
 * and refills the adapter on each change. The binding exists only from onCreateView until
 * onDestroyView.
 */
package app.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.databinding.RecyclerBinding
import app.wallet.network.NetworkAdapter
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.NetworkItem
import com.cyvatro.rabex.ui.nav.wallet.crypto.deposite.CryptoDepositViewModel

class AssetNetworkDialogFragment : HiltCryptoDepositPopupFragment() {

    private var _binding: RecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: RecyclerBinding get() = _binding!!

    /**
     * Lazy so findNavController runs only once the fragment is attached; getBackStackEntry throws
     * if the deposit graph is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.wallet_crypto_deposit_nav)
    }

    // Shared with the rest of the deposit navigation graph, created through Hilt's factory
    private val viewModel: CryptoDepositViewModel by createViewModelLazy(
        CryptoDepositViewModel::class,
        { backStackEntry.viewModelStore },
        { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_asset_network, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter starts empty and the observer below fills it. The network is written to the
        // shared view model before dismiss, so the deposit screen sees the choice.
        val adapter = NetworkAdapter(emptyList(), true) { item: NetworkItem ->
            viewModel.updateNetwork(item)
            dismiss()
        }
        binding.itemList.adapter = adapter
        // viewLifecycleOwner stops updates once the view is destroyed; a null list is shown as an
        // empty one.
        viewModel.networksLive.observe(viewLifecycleOwner) { adapter.updateItems(it.orEmpty()) }
    }

    override fun getTheme(): Int = R.style.RoundedCornersDialog
}
