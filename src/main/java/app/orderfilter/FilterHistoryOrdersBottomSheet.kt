/*
 * Shows a bottom-sheet dialog where the user narrows an order-history query by side, market and
 * transaction-time range, then passes the result to the view model shared with the activity. Each
 * control writes into the private filterBody copy through its listener. Nothing reaches the view
 * model until confirm passes its date checks, while cancel reloads with an empty body.
 * onViewCreated wires the click, spinner and radio listeners before bindFilterState restores the
 * last filter, so checking a radio or selecting a spinner row there feeds those same listeners.
 * The spinner's rows come from MarketListCollector, which rebuilds the adapter on each marketFlow
 * emission.
 */
package app.orderfilter

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.ToastHelper
import app.common.ToastType
import app.common.setOnSafeClick
import app.databinding.BottomSheetFilterBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvatro.rabex.R
import com.cyvatro.rabex.data.model.history.HistoryOrderBody
import com.cyvatro.rabex.data.model.p2p.P2pMarketResponse
import com.cyvatro.rabex.ui.nav.p2p.p2p_orders.LanvoNiaViewModel
import kotlinx.coroutines.launch
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog
import parsing.NumberParsing
import app.common.PersianCalendar

/**
 * The provider is keyed on the activity, so the filter applied here reaches the same
 * LanvoNiaViewModel instance the activity holds.
 */
class FilterHistoryOrdersBottomSheet : BaseBottomSheetFragment() {
    private var binding: BottomSheetFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is non-null only
     * between them. MarketListCollector reads it too, so its emissions must arrive while the view
     * exists.
     */
    internal val requireBinding get() = binding!!
    private val viewModel: LanvoNiaViewModel by lazy {
        activity?.let { ViewModelProvider(it)[LanvoNiaViewModel::class.java] } ?: throw IllegalStateException(
            "Invalid Activity",
        )
    }

    /**
     * Starts empty rather than from viewModel.historyOrderBody. The side and symbol come back in
     * through the radio and spinner listeners firing in bindFilterState, the dates there directly.
     */
    private var filterBody: HistoryOrderBody? = HistoryOrderBody()
    /**
     * Captured once when the fragment instance is created. The presets and the confirm checks
     * compare against this moment, not the time of the click.
     */
    private val todayDate = PersianCalendar(System.currentTimeMillis())
    /**
     * Built by subtracting a fixed millisecond offset from the current time. The first preset
     * writes its timeInMillis as the floor.
     */
    private val weekAgoDate =
        PersianCalendar(System.currentTimeMillis() - 604800000L)
    /**
     * Built the same way with a larger offset, and used as the floor by the second preset.
     */
    private val monthAgoDate = PersianCalendar(System.currentTimeMillis() - 2592000000L)
    /**
     * lateinit, so it must be assigned before a rejected confirm calls showToast, or that access
     * throws.
     */
    lateinit var toast: ToastHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()

        // Collection runs in the view's lifecycle scope, so it is cancelled with the view rather
        // than with the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.marketFlow.collect(MarketListCollector(this@FilterHistoryOrdersBottomSheet))
        }
        // The spinner and radio listeners must be in place before bindFilterState, which relies on
        // them firing to copy side and symbol into filterBody.
        setupMarketSpinner()
        setupRadioListeners()
        bindFilterState()
    }

    @SuppressLint("SetTextI18n")
    private fun bindFilterState() {
        // Restores the view model's last applied filter into the controls. Side and symbol pass
        // through the listeners, while the two time bounds are copied into filterBody here
        // directly.
        viewModel.historyOrderBody.let { filter ->
            when (filter.side) {
                "ORDER_SIDE_BUY" -> {
                    requireBinding.buyRadio.isChecked = true
                }

                "ORDER_SIDE_SELL" -> {
                    requireBinding.sellRadio.isChecked = true
                }

                else -> {
                    requireBinding.allRadio.isChecked = true
                }
            }
            // A null symbol selects the all row. The false argument turns off the selection
            // animation.
            if (filter.symbol == null) {
                requireBinding.marketSpinner.setSelection(0, false)
            } else {
                // Spinner position 0 is the "all" entry, so markets start at 1 (or 0 when not found).
                val index =
                    (viewModel.marketFlow.value as P2pMarketResponse).marketList.indexOfFirst { market ->
                        filter.symbol == market.symbol
                    }
                requireBinding.marketSpinner.setSelection(index + 1, false)
            }
            // Each bound is shown as year-month-day with the zero-based month shifted by one, so
            // month 0 prints as 1.
            filter.transactTimeCeil?.also { end ->
                filterBody = filterBody?.copy(transactTimeCeil = end)
                val date = PersianCalendar(NumberParsing.toLong(end, 0L))
                requireBinding.endDateText.text = "${date.year}-${(date.month + 1)}-${date.day}"
            }
            filter.transactTimeFloor?.also { start ->
                filterBody = filterBody?.copy(transactTimeFloor = start)
                val date = PersianCalendar(NumberParsing.toLong(start, 0L))
                requireBinding.startDateText.text = "${date.year}-${(date.month + 1)}-${date.day}"
            }
        }
    }

    /**
     * Only the newly checked button writes side, so the callback for the button being unchecked in
     * the same switch does nothing.
     */
    private fun setupRadioListeners() {
        requireBinding.run {
            allRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    filterBody =
                        filterBody?.copy(
                            side = null,
                        )
                }
            }
            buyRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    filterBody =
                        filterBody?.copy(
                            side = "ORDER_SIDE_BUY",
                        )
                }
            }
            sellRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    filterBody =
                        filterBody?.copy(
                            side = "ORDER_SIDE_SELL",
                        )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupClickListeners() {
        requireBinding.run {
            // The picker writes into whichever TextView was tapped, and the tag string chooses
            // floor or ceiling.
            startDateText.setOnSafeClick {
                showDatePicker(
                    it as TextView,
                    "start_time",
                )
            }
            endDateText.setOnSafeClick {
                showDatePicker(
                    it as TextView,
                    "end_time",
                )
            }
            // Each preset highlights its own button and overwrites both bounds, replacing any
            // custom date picked earlier. The all preset clears both bounds and both texts.
            allText.setOnSafeClick {
                highlightDateButton(it as TextView)
                filterBody =
                    filterBody?.copy(
                        transactTimeFloor = null,
                        transactTimeCeil = null,
                    )
                endDateText.text = ""
                startDateText.text = ""
            }
            // Floor and ceiling are the epoch-millisecond strings of the calendars captured at
            // creation, not values read again at click time.
            lastSevenDaysText.setOnSafeClick {
                highlightDateButton(it as TextView)
                filterBody =
                    filterBody?.copy(
                        transactTimeFloor = weekAgoDate.timeInMillis.toString(),
                        transactTimeCeil = todayDate.timeInMillis.toString(),
                    )
                endDateText.text = "${todayDate.year}-${(todayDate.month + 1)}-${todayDate.day}"
                startDateText.text = "${weekAgoDate.year}-${(weekAgoDate.month + 1)}-${weekAgoDate.day}"
            }
            lastThirtyDaysText.setOnSafeClick {
                highlightDateButton(it as TextView)
                filterBody =
                    filterBody?.copy(
                        transactTimeFloor = monthAgoDate.timeInMillis.toString(),
                        transactTimeCeil = todayDate.timeInMillis.toString(),
                    )
                endDateText.text = "${todayDate.year}-${(todayDate.month + 1)}-${todayDate.day}"
                startDateText.text = "${monthAgoDate.year}-${(monthAgoDate.month + 1)}-${monthAgoDate.day}"
            }
            // Cancelling discards filterBody and reloads with an empty HistoryOrderBody, so a
            // filter applied earlier is dropped as well.
            cancelButton.setOnSafeClick {
                dismiss()
                viewModel.reloadOrderHistory(HistoryOrderBody())
            }
            confirmButton.setOnSafeClick {
                // Checks run in this order: a floor later than the ceiling fails first, then a
                // ceiling later than todayDate fails. When only a floor is set, it fails if it is
                // later than todayDate. A ceiling set on its own is not compared. Example: floor
                // 2000 with ceiling 1000 shows the start-and-end error.
                if (filterBody?.transactTimeFloor != null && filterBody?.transactTimeCeil != null) {
                    if (NumberParsing.toLong(filterBody?.transactTimeFloor!!, 0L) >
                        NumberParsing.toLong(filterBody?.transactTimeCeil!!, 0L)
                    ) {
                        toast.showToast(
                            ToastType.ERROR,
                            getString(R.string.start_and_end_time_error),
                        )
                        // Returning here keeps the sheet open with the entered values, so the user
                        // can correct the range.
                        return@setOnSafeClick
                    } else if (NumberParsing.toLong(filterBody?.transactTimeCeil!!, 0L) >
                        todayDate.timeInMillis
                    ) {
                        toast.showToast(
                            ToastType.ERROR,
                            getString(R.string.end_time_error),
                        )
                        return@setOnSafeClick
                    }
                } else if (filterBody?.transactTimeFloor != null) {
                    if (NumberParsing.toLong(filterBody?.transactTimeFloor!!, 0L) >
                        todayDate.timeInMillis
                    ) {
                        toast.showToast(
                            ToastType.ERROR,
                            getString(R.string.start_time_error),
                        )
                        return@setOnSafeClick
                    }
                }
                // On success the sheet closes and the current filterBody becomes the query. The
                // null check skips the reload only when filterBody is null.
                dismiss()
                filterBody?.also { viewModel.reloadOrderHistory(it) }
            }
        }
    }

    /**
     * Row 0 is the all entry added by MarketListCollector, so row n maps to marketList[n - 1]. The
     * list is read from marketFlow.value at selection time, so it must match the adapter built
     * from the latest emission.
     */
    private fun setupMarketSpinner() {
        requireBinding.marketSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    if (position == 0) {
                        filterBody = filterBody?.copy(symbol = null)
                    } else {
                        (viewModel.marketFlow.value as P2pMarketResponse).marketList.also {
                            filterBody = filterBody?.copy(symbol = it[position - 1].symbol)
                        }
                    }
                }

                // When nothing is selected, the symbol already in filterBody stays as it is.
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
    }

    /**
     * Resets all three preset buttons to the gray background and black text, then highlights the
     * given one. Passing null, as the date picker does, leaves none highlighted.
     */
    private fun highlightDateButton(view: TextView?) {
        requireBinding.run {
            allText.background =
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.bg_gray_shape_with_vertical_padding,
                    null,
                )
            lastSevenDaysText.background =
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.bg_gray_shape_with_vertical_padding,
                    null,
                )
            lastThirtyDaysText.background =
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.bg_gray_shape_with_vertical_padding,
                    null,
                )
            allText.setTextColor(resources.getColor(R.color.black))
            lastSevenDaysText.setTextColor(resources.getColor(R.color.black))
            lastThirtyDaysText.setTextColor(resources.getColor(R.color.black))
        }
        view?.apply {
            background =
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.bg_white_border_primary_color_corner_round,
                    null,
                )
            // The qualified receiver picks the fragment's resources, because inside apply the
            // receiver is the TextView.
            setTextColor(this@FilterHistoryOrdersBottomSheet.resources.getColor(R.color.new_color_primary_100))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            BottomSheetFilterBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        filterBody = null
        binding = null
    }

    /**
     * Expansion waits for the show listener, where the dialog can be cast to BottomSheetDialog and
     * its sheet container can be found.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    /**
     * Looks up the material library's design_bottom_sheet container, which must exist or the !!
     * throws. It then sets the behavior to STATE_EXPANDED so the whole form is open at once.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet =
            dialog
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Opens a Persian date picker preset to todayDate. On a pick it shows the date as
     * year-month-day, clears the preset highlight, and stores the chosen day's millis as the floor
     * when type is start_time, otherwise as the ceiling.
     */
    private fun showDatePicker(
        view: TextView,
        type: String,
    ) {
        DatePickerDialog
            .newInstance(
                { _, year, month, dayOfMonth ->
                    view.text = "$year-${month + 1}-$dayOfMonth"
                    highlightDateButton(null)
                    // A fresh calendar is set to the picked year, month and day before its millis
                    // are read.
                    val date = PersianCalendar()
                    date.applyPersianDate(year, month, dayOfMonth)
                    if (type == "start_time") {
                        filterBody = filterBody?.copy(transactTimeFloor = date.timeInMillis.toString())
                    } else {
                        filterBody = filterBody?.copy(transactTimeCeil = date.timeInMillis.toString())
                    }
                },
                todayDate.year,
                todayDate.month,
                todayDate.day,
            ).show(childFragmentManager, "")
    }

    companion object
}
