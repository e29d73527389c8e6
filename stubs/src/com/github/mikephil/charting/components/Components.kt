// Stand-in for MPAndroidChart's chart components (the library is not served): the description,
// legend and axes whose switches the app sets, and the marker view it draws at a highlighted point.
package com.github.mikephil.charting.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/** The stand-in chart draws no description, legend, axes or grid, so their switches change nothing. */
open class ComponentBase {
    var isEnabled = true
}

class Description : ComponentBase()

class Legend : ComponentBase()

open class AxisBase : ComponentBase() {
    fun setDrawAxisLine(enabled: Boolean) {}
    fun setDrawGridLines(enabled: Boolean) {}
    fun setDrawGridLinesBehindData(enabled: Boolean) {}
    fun setDrawLabels(enabled: Boolean) {}
    fun setDrawLimitLinesBehindData(enabled: Boolean) {}
}

class XAxis : AxisBase()

class YAxis : AxisBase() {
    fun setDrawTopYLabelEntry(enabled: Boolean) {}
    fun setDrawZeroLine(enabled: Boolean) {}
}

/** A view inflated from [layoutResource] that the chart draws at the highlighted point, moved by [getOffset]. */
open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context) {

    init {
        LayoutInflater.from(context).inflate(layoutResource, this)
    }

    /** The chart passes itself to draw on; the stand-in keeps the marker where its offset puts it. */
    fun setChartView(chart: LineChart) {}

    /** Lays the marker out at its wanted size before the chart draws it. */
    open fun refreshContent(e: Entry?, highlight: Highlight?) {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(unspecified, unspecified)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    open fun getOffset(): MPPointF = MPPointF(0f, 0f)
}
