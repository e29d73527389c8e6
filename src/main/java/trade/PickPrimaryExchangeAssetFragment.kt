/*
 * Shows a searchable list of balance selectors and passes the picked one to a trade view model
 * shared across a navigation graph. The view model lives in the back-stack entry of the
 * otc_trade_nav graph, so other screens in that graph see the same selection. Collected UI state
 * fills selectorList, the unfiltered source, and each keystroke in the search input filters that
 * list into the adapter. Tapping an item hides the keyboard, dismisses this screen and then
 * reports the item to the view model.
 */
package trade

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common.hideKeyboard
import app.databinding.InputFormBinding
import viewmodel.ActivityViewModelFactory
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.UserBalanceSelector
import com.cyvatro.rabex.ui.nav.trade.TradeViewModel
import kotlinx.coroutines.flow.FlowCollector

class PickPrimaryExchangeAssetFragment : HiltTradeBaseA() {
    private var _binding: InputFormBinding? = null
    private val binding get() = _binding!!
    /**
     * Resolved lazily on first use of tradeViewModel; getBackStackEntry throws if the
     * otc_trade_nav graph is not on the back stack at that moment.
     */
    private val navBackStackEntry by lazy { findNavController().getBackStackEntry(R.id.otc_trade_nav) }
    private val tradeViewModel: TradeViewModel by createViewModelLazy(
        TradeViewModel::class,
        { navBackStackEntry.viewModelStore },
        { ActivityViewModelFactory.create(requireActivity(), navBackStackEntry) }
    )
    /**
     * Kept apart from the adapter so each filter starts from every item, and deleting search text
     * brings back items that an earlier filter hid.
     */
    private var selectorList = emptyList<UserBalanceSelector>()
    private val selectorAdapter =
        BalanceSelectorAdapter(items = emptyList()) {
            activity?.currentFocus?.hideKeyboard()
            dismiss()
            tradeViewModel.onSelectorSelected(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding: InputFormBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_primary_exchange_asset, container, false
            )
        binding.formList.adapter = selectorAdapter
        _binding = binding
        // The container view is returned as the fragment's view, not the binding root.
        return this.binding.formContainer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until the next onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.formIcon.setOnClickListener(::dismissOnClick)
        binding.tradeSelectorInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The adapter's items are replaced with the entries whose selector matches the
                // current text through findByName.
                selectorAdapter.setItems(selectorList.filter { it.selector.findByName(s.toString()) })
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Collection is tied to the view lifecycle and is suspended while the view is below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            tradeViewModel.tradeUiState.collect(SelectorFlowCollector(this@PickPrimaryExchangeAssetFragment))
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private class SelectorFlowCollector(private val fragment: PickPrimaryExchangeAssetFragment) :
        FlowCollector<TradeUiState> {
        override suspend fun emit(value: TradeUiState) {
            // Loading, error and empty-list states are ignored, so the last shown list stays on
            // screen.
            if (value.isSuccess && value.foreignAssetsBalanceList.isNotEmpty()
            ) {
                fragment.selectorList = value.foreignAssetsBalanceList
                fragment.selectorAdapter.setItems(fragment.selectorList)
            }
        }
    }
}
