/*
 * Shows a searchable list of the user's balance sub-selectors and reports the picked one back to
 * the trade flow. Items arrive from the shared view model's state flow, which fills both the
 * cached full list and the adapter. Each keystroke in the search field re-filters that cached list
 * into the adapter. Tapping an item hides the keyboard, dismisses the picker and passes the item
 * to the view model.
 */
package trade

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector
import com.cyvatro.rabex.ui.nav.trade.TradeViewModel
import app.common.hideKeyboard
import app.databinding.IdentityListBinding
import kotlinx.coroutines.flow.FlowCollector

class PickSecondaryExchangeAssetFragment : HiltTradeSettlementBase() {

    private lateinit var binding: IdentityListBinding

    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.otc_trade_nav)
    }

    // Shared with the other screens of the otc_trade_nav graph
    private val viewModel: TradeViewModel by viewModels(ownerProducer = { navBackStackEntry },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), navBackStackEntry)
        })

    /**
     * Unfiltered source for the search, so deleting characters brings hidden items back; it stays
     * empty until a successful, non-empty state arrives, so a search typed earlier matches
     * nothing.
     */
    private var subSelectors: List<UserBalanceSubSelector> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_secondary_exchange_asset, container, false
        )
        // The adapter property is declared further down, but property initializers run at
        // construction, so it already exists here.
        binding.list.adapter = adapter
        return binding.container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImage.setOnClickListener {
            onCancelClick(it)
        }
        binding.tradeSearchSubselectorInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters against the whole current text, not just the changed characters, and
                // replaces the adapter's items each time.
                adapter.setItems(
                    subSelectors.filter { subSelector ->
                        subSelector.subSelector.findByName(s.toString())
                    }
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Collection is suspended while the view is below STARTED and stops with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.tradeUiState.collect(SubSelectorStateCollector(this@PickSecondaryExchangeAssetFragment))
        }
    }

    // Shows the loaded sub-selectors once the state reports a non-empty successful result
    private class SubSelectorStateCollector(val fragment: PickSecondaryExchangeAssetFragment) : FlowCollector<TradeUiState> {

        override suspend fun emit(value: TradeUiState) {
            // A failed or empty state leaves the previously shown list and search cache untouched.
            if (value.isSuccess) {
                if (value.foreignAssetsBalanceSubList.isNotEmpty()) {
                    fragment.apply {
                        subSelectors = value.foreignAssetsBalanceSubList
                        adapter.setItems(subSelectors)
                    }
                }
            }
        }
    }

    /**
     * Passed the tapped item; the picker is dismissed before the view model is told about the
     * selection.
     */
    private val adapter = BalanceSubSelectorAdapter(emptyList()) { item ->
        activity?.currentFocus?.hideKeyboard()
        dismiss()
        viewModel.onSubSelectorSelected(item)
    }

    /**
     * The back arrow closes the picker without selecting anything.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }
}
