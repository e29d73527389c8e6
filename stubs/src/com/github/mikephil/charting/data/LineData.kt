// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): the entries and the
// line data set the app builds, holding its entries and computing their bounds.
package com.github.mikephil.charting.data

import kotlin.math.abs

open class Entry(val x: Float, val y: Float)

open class LineDataSet(entries: List<Entry>, val label: String) {

    enum class Mode { LINEAR, CUBIC_BEZIER }

    val entries: List<Entry> = entries.toList()
    val xMin = entries.minOfOrNull { it.x } ?: 0f
    val xMax = entries.maxOfOrNull { it.x } ?: 0f
    val yMin = entries.minOfOrNull { it.y } ?: 0f
    val yMax = entries.maxOfOrNull { it.y } ?: 0f

    /** The stand-in chart draws a plain polyline whatever the mode. */
    var mode = Mode.LINEAR
    var lineWidthDp = 1f
        private set
    var highlightColor = 0xFF888888.toInt()
        private set
    var highlightDash: FloatArray? = null
        private set
    var drawHorizontalHighlight = true
        private set

    /** The stand-in chart draws no circles or values, so these two change nothing. */
    fun setDrawCircles(enabled: Boolean) {}
    fun setDrawValues(enabled: Boolean) {}

    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) { drawHorizontalHighlight = enabled }

    fun enableDashedHighlightLine(lineLength: Float, spaceLength: Float, phase: Float) {
        highlightDash = floatArrayOf(lineLength, spaceLength, phase)
    }

    fun setHighLightColor(color: Int) { highlightColor = color }

    fun setLineWidth(width: Float) { lineWidthDp = width }

    /** The entry whose x is nearest to [x], or null when the set is empty. */
    fun getEntryForXValue(x: Float): Entry? = entries.minByOrNull { abs(it.x - x) }
}

class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()
    private val filled = this.dataSets.filter { it.entries.isNotEmpty() }
    val xMin = filled.minOfOrNull { it.xMin } ?: 0f
    val xMax = filled.maxOfOrNull { it.xMax } ?: 0f
    val yMin = filled.minOfOrNull { it.yMin } ?: 0f
    val yMax = filled.maxOfOrNull { it.yMax } ?: 0f
}
