/*
 * A line chart view that draws a list of entries with every grid, axis and legend hidden, and
 * passes the entry under the user's drag to a callback. It also builds five axis label strings,
 * sampled from those entries with the formatter objects. bindEntries must run before any label
 * getter, because entryList is lateinit. When a touch ends, a registered cancel-drag listener is
 * notified and the highlight is cleared.
 */
package com.cyvatro.rabex.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.common.ChartMarkerView
import app.common.CoinChartDataSet
import app.common.LineChartTouchListener
import app.common.WeekDays
import com.github.mikephil.charting.data.Entry
import com.cyvatro.rabex.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class CoinChartView(_context: Context, _attr: AttributeSet) : LineChart(_context, _attr), OnChartValueSelectedListener {

    /**
     * Set only by bindEntries; the label getters throw UninitializedPropertyAccessException if
     * called before it.
     */
    private lateinit var entryList: List<Entry>
    /**
     * A no-op until bindEntries supplies the real callback.
     */
    private var coinCallback: (Entry) -> Unit = {}
    private val markerView = ChartMarkerView(context, R.layout.marker_view)
    private val valueRange = 2..6

    private var cancelDragListener: LineChartTouchListener? = null

    /**
     * Zoom is disabled and highlight-per-drag is on, so a selection follows the finger. The view
     * registers itself as its own selection listener, which routes picks to onValueSelected.
     */
    init {
        this.setScaleEnabled(false)
        this.setPinchZoom(false)
        this.setDrawGridBackground(false)
        this.setDrawBorders(false)
        this.setTouchEnabled(true)
        this.setScaleEnabled(false)
        this.setOnChartValueSelectedListener(this)
        this.setHighlightPerDragEnabled(true)
        this.setDragEnabled(true)
        this.description.isEnabled = false

        markerView.setChartView(this)
        this.setMarker(markerView)
    }

    // Samples evenly spaced entries as axis labels; blank labels when there is too little data
    fun List<Entry>.sampleLabels(
        amount: Int = 6,
        action: (Entry) -> String
    ): List<String> {

        // With more than amount entries, take is at least 1 and at least amount samples result, so
        // slice(1 until amount) stays in range. For example, 14 entries give take 2, samples at indices 0,
        // 2, … 12, and labels from samples 1 to 5.
        if (this.isNotEmpty() && this.size > amount) {

            // Step between samples. For example, 20 entries and amount 6 give take 3, so indices
            // 0, 3, … 18 are kept.
            val take = this.size / amount

            val sampledList = this.filterIndexed { index, entry ->
                index % take == 0
            }

            // Sample 0 is skipped, and the five kept labels are returned from last to first.
            return sampledList.slice(1 until amount).map {
                action(it)
            }.reversed()
        }

        // Returns amount - 1 blanks, the same count that the slice in the branch above yields, so
        // callers always get that many labels.
        return List(amount - 1) { "" }
    }

    /**
     * Calling this again replaces both the data and the callback. invalidate at the end makes the
     * new data and settings redraw.
     */
    fun bindEntries(entryList: List<Entry>, coinCallback: (Entry) -> Unit) {

        this.entryList = entryList
        this.coinCallback = coinCallback

        setData(
            LineData(
                CoinChartDataSet(entryList)
            )
        )

        // Taps no longer select a point; only drags do, through the highlight-per-drag set in
        // init.
        this.setHighlightPerTapEnabled(false)
        this.setDrawGridBackground(false)
        this.legend.isEnabled = false
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawLabels(false)
        xAxis.setDrawGridLinesBehindData(false)
        xAxis.setDrawLimitLinesBehindData(false)
        axisLeft.setDrawTopYLabelEntry(false)
        axisLeft.setDrawZeroLine(false)
        axisLeft.setDrawGridLinesBehindData(false)
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawLabels(false)
        axisRight.setDrawTopYLabelEntry(false)
        axisRight.setDrawZeroLine(false)
        axisRight.setDrawGridLinesBehindData(false)
        axisRight.setDrawGridLines(false)
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawLabels(false)


        invalidate()
    }

    /**
     * Labels come out as HH:mm times, from DayLabelFormatter.
     */
    fun getDayPersianList(): List<String> {
        return entryList.sampleLabels(
            action = DayLabelFormatter
        )
    }

    fun getMonthPersianList(): List<String> {
        return entryList.sampleLabels(
            action = MonthLabelFormatter
        )
    }

    fun getYearPersianList(): List<String> {
        return entryList.sampleLabels(
            action = YearLabelFormatter
        )
    }

    fun getWeekPersianList(): List<String> {
        // Built from the first entry's x value rather than from sampled entries. Six or fewer
        // entries give five blank labels.
        if (entryList.isNotEmpty() && entryList.size > 6) {
            // Names at positions 1 to 5 are taken and reversed, matching the five-label count and
            // order of sampleLabels.
            return WeekDays(
                entryList.first().x.toLong()
            ).localizedNames.slice(1..5).reversed()
        }
        return List(5) { "" }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Notify the listener when the touch gesture ends
        if (event != null) {
            // actionMasked strips the pointer index, so multi-finger up and cancel events still
            // match.
            when (event.actionMasked) {
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // The highlight is cleared only when a listener is set; without one, the
                    // marker stays after the finger lifts.
                    cancelDragListener?.let {
                        it.onCancelDrag()
                        highlightValue(null)
                    }
                }
            }
        }

        // The base class still handles every event, so dragging and highlighting keep working.
        return super.onTouchEvent(event)
    }

    /**
     * A null entry is replaced with Entry(0f, 0f), so the callback never receives null.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
        (entry ?: Entry(0f, 0f)).let {
            coinCallback(it)
        }
    }

    override fun onNothingSelected() {

    }

    /**
     * Replaces any listener set before.
     */
    fun setOnCancelDrag(lineChartTouchListener: LineChartTouchListener) {
        cancelDragListener = lineChartTouchListener
    }

}
