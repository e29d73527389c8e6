/*
 * A dialog that lets the user pick one asset from a searchable list, fed by a trade view model
 * shared across the otc_trade_nav graph. The SELL_TOMAN argument, set by newInstance, decides
 * which PickAssetUiState list is shown and which view-model callback receives the pick. The search
 * box filters the last received list locally. Choosing an item hides the keyboard, dismisses the
 * dialog and reports the choice.
 */
package trade

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import app.common.hideKeyboard
import app.databinding.SearchBinding
import com.cyvatro.rabex.R
import com.cyvatro.rabex.ui.model.UserBalanceSubSelector
import com.cyvatro.rabex.ui.nav.trade.TradeViewModel
import kotlinx.coroutines.flow.collectLatest

class PickAssetFragment : HiltTradeDialog() {

    private var _binding: SearchBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding: SearchBinding
        get() = _binding!!

    private val viewModel: TradeViewModel by hiltNavGraphViewModels(R.id.otc_trade_nav)

    private var subSelectors: List<UserBalanceSubSelector> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate<SearchBinding>(
            inflater,
            R.layout.fragment_pick_asset,
            container,
            false
        )
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.emptyIcon.setOnClickListener { dismiss() }

        // On a pick, dismiss is called before the view model is told. A missing arguments bundle
        // counts as false, so the else branch runs.
        val adapter = SubSelectorAdapter(emptyList()) { selector ->
            activity?.currentFocus?.let(::hideKeyboard)
            dismiss()
            if (arguments?.getBoolean(SELL_TOMAN) == true) viewModel.onBuyTomanSelected(selector)
            else viewModel.onSellTomanSelected(selector)
        }
        binding.itemList.adapter = adapter

        binding.tradeSearchSubselectorInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke filters the full stored list, not the list currently shown, so
                // deleting characters brings hidden items back.
                val filtered = subSelectors.filter { it.subSelector.findByName(s.toString()) }
                adapter.setItems(filtered)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Collection runs only while the view is started and ends with the view lifecycle.
        // collectLatest abandons handling of a state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.pickAssetUiState.collectLatest { state ->
                subSelectors = if (arguments?.getBoolean(SELL_TOMAN) == true) state.sellTomanList
                else state.buyTomanList
                adapter.setItems(subSelectors)
            }
        }
    }

    companion object {

        private const val SELL_TOMAN = "sell_toman"

        fun newInstance(sellToman: Boolean) = PickAssetFragment().apply {
            arguments = Bundle()
                .apply { putBoolean(SELL_TOMAN, sellToman) }
        }
    }
}
