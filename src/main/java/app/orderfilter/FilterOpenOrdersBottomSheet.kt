/*
 * Shows a bottom sheet where the user picks a market and an order side for the open-orders filter.
 * The choice is handed to an activity-scoped view model when the user confirms. onViewCreated
 * wires the buttons and starts collecting markets into the spinner. It then attaches the spinner
 * and radio listeners, which write the symbol and side fields, and finally restores the previous
 * choice from the view model. The confirm button reads those two fields, so any selection made
 * before confirming is what gets applied.
 */
package app.orderfilter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.setOnSafeClick
import app.databinding.OpenOrdersFilterBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.p2p.P2pMarketResponse
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class FilterOpenOrdersBottomSheet : BottomSheetDialogFragment() {

    /**
     * The binding is only valid between onCreateView and onDestroyView, and every !! access relies
     * on that window.
     */
    private var binding: OpenOrdersFilterBottomSheetBinding? = null
    /**
     * The view model comes from the activity, so it is shared with other fragments of the same
     * activity. The lazy getter throws if it is read while the fragment is detached.
     */
    private val viewModel: LanvoNiaViewModel by
        lazy { activity?.let { activity -> ViewModelProvider(activity).get(LanvoNiaViewModel::class.java) } ?: error("Invalid Activity") }

    /**
     * A null symbol means all markets, and a null side means all sides. Both are handed to
     * applyFilter unchanged.
     */
    private var symbol: String? = null
    private var side: String? = null

    // ---------- Lifecycle ----------

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet is expanded as soon as the dialog appears, so it opens at full height.
            setOnShowListener { onDialogShown(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OpenOrdersFilterBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The selection is cleared along with the view, so a recreated view starts again from the
        // view model's saved values.
        symbol = null
        side = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Radio listeners are attached before applyCurrentSelection, so restoring a checked button
        // also sets the side field.
        bindButtons()
        loadMarkets()
        bindSymbolSpinner()
        bindSideListeners()
        applyCurrentSelection()
    }

    // ---------- Dialog ----------

    private fun onDialogShown(d: DialogInterface) {
        val bottomSheetDialog = d as BottomSheetDialog
        expandBottomSheet(bottomSheetDialog)
    }

    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        // This is the standard container view inside a BottomSheetDialog, and the !! crashes if it
        // is absent.
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(com.cyvatro.rabex.R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(sheet).apply {
            sheet.layoutParams = sheet.layoutParams.apply {}
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // ---------- Setup ----------

    private fun bindButtons() {
        binding!!.apply {
            cancelButton.setOnSafeClick {
                dismiss()
            }
            confirmButton.setOnSafeClick {
                dismiss()
                // The arguments go in side-then-symbol order.
                viewModel.applyFilter(side, symbol)
            }
        }
    }

    private fun loadMarkets() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.marketFlow.collect(MarketListCollector(this@FilterOpenOrdersBottomSheet))
        }
    }

    /**
     * Every emission rebuilds the spinner adapter from scratch. Entry 0 is the "all" title,
     * followed by one "base / quote" label per market in marketList order, so spinner position
     * minus one indexes marketList.
     */
    class MarketListCollector(
        private val sheet: FilterOpenOrdersBottomSheet,
    ) : FlowCollector<P2pMarketResponse> {
        override suspend fun emit(value: P2pMarketResponse) = populateSymbolSpinner(value)

        private fun populateSymbolSpinner(response: P2pMarketResponse) {
            val displayList =
                mutableListOf<String>().apply {
                    add(sheet.resources.getString(R.string.title_all))
                    response.marketList.forEach {
                        add("${it.marketBaseFa} / ${it.marketQuoteFa}")
                    }
                }
            val adapter =
                ArrayAdapter(
                    sheet.requireContext(),
                    R.layout.simple_spinner_item,
                    displayList,
                )
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
            // This only runs while the view exists, because collection is scoped to
            // viewLifecycleOwner.
            sheet.binding!!.marketSpinner.adapter = adapter
        }
    }

    private fun bindSymbolSpinner() {
        binding!!.marketSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Position 0 is the "all" entry, markets follow it
                    symbol =
                        if (position == 0) {
                            null
                        } else {
                            // The lookup reads the flow's current value and assumes its market
                            // list matches the one the adapter was built from.
                            viewModel.marketFlow.value.marketList[position - 1].symbol
                        }
                }
            }
    }

    private fun bindSideListeners() {
        binding!!.apply {
            // Only the button that becomes checked writes side; the unchecked callbacks leave it
            // alone.
            allRadioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) side = null
            }
            buyRadioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) side = "ORDER_SIDE_BUY"
            }
            sellRadioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) side = "ORDER_SIDE_SELL"
            }
        }
    }

    private fun applyCurrentSelection() {
        // searchQuery holds the saved side. Any value other than the two side strings, null
        // included, restores the "all" button.
        when (viewModel.searchQuery) {
            "ORDER_SIDE_BUY" -> binding!!.buyRadioButton.isChecked = true
            "ORDER_SIDE_SELL" -> binding!!.sellRadioButton.isChecked = true
            else -> binding!!.allRadioButton.isChecked = true
        }
        val symbol = viewModel.searchValue
        if (symbol != null) {
            // indexOfFirst returns -1 for an unknown symbol, so adding 1 selects position 0, the
            // "all" entry. A symbol at index 2 maps to position 3.
            binding!!.marketSpinner.setSelection(
                viewModel.marketFlow.value.marketList.indexOfFirst { it.symbol == symbol } + 1,
                false,
            )
        } else {
            binding!!.marketSpinner.setSelection(0, false)
        }
    }
}
