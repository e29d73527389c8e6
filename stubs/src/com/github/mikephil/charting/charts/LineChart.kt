// Stand-in for MPAndroidChart's LineChart (the library is not served): a view that keeps its line
// data, draws each data set as a plain polyline, and highlights the entry under a drag or tap,
// telling the value-selected listener and drawing the marker there. No zoom, axes or animation.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

open class LineChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val description = Description()
    val legend = Legend()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    private var data: LineData? = null
    private var marker: MarkerView? = null
    private var listener: OnChartValueSelectedListener? = null
    private var touchEnabled = true
    private var dragEnabled = true
    private var highlightPerDrag = true
    private var highlightPerTap = true
    private var highlighted: Highlight? = null
    private var moved = false

    private val density = resources.displayMetrics.density
    private val path = Path()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(0x4F, 0xA3, 0xF7)
    }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setData(data: LineData) {
        this.data = data
        highlightValue(null)
    }

    fun setMarker(marker: MarkerView) { this.marker = marker }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener) { this.listener = listener }

    fun setTouchEnabled(enabled: Boolean) { touchEnabled = enabled }
    fun setDragEnabled(enabled: Boolean) { dragEnabled = enabled }
    fun setHighlightPerDragEnabled(enabled: Boolean) { highlightPerDrag = enabled }
    fun setHighlightPerTapEnabled(enabled: Boolean) { highlightPerTap = enabled }

    /** The stand-in neither scales nor draws a grid background or borders, so these change nothing. */
    fun setScaleEnabled(enabled: Boolean) {}
    fun setPinchZoom(enabled: Boolean) {}
    fun setDrawGridBackground(enabled: Boolean) {}
    fun setDrawBorders(enabled: Boolean) {}

    /** Highlights [highlight]'s entry, or clears the highlight when null, without telling the listener. */
    fun highlightValue(highlight: Highlight?) {
        highlighted = highlight
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (160 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!touchEnabled || event == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moved = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                moved = true
                if (dragEnabled && highlightPerDrag) highlightAt(event.x)
            }
            // The stub never calls onNothingSelected. A tap on the entry that is already
            // highlighted just highlights it again, whereas MPAndroidChart clears the highlight
            // then and tells the listener through onNothingSelected.
            MotionEvent.ACTION_UP -> if (!moved && highlightPerTap) highlightAt(event.x)
        }
        return true
    }

    private fun highlightAt(px: Float) {
        val data = data ?: return
        val x = data.xMin + (px - inset()) / plotWidth() * (data.xMax - data.xMin)
        val entry = data.dataSets.mapNotNull { it.getEntryForXValue(x) }
            .minByOrNull { kotlin.math.abs(it.x - x) } ?: return
        val highlight = Highlight(entry.x, entry.y)
        highlightValue(highlight)
        listener?.onValueSelected(entry, highlight)
    }

    private fun inset() = 2 * density

    private fun plotWidth() = (width - 2 * inset()).coerceAtLeast(1f)

    private fun xPx(data: LineData, x: Float): Float {
        val range = data.xMax - data.xMin
        return inset() + if (range == 0f) plotWidth() / 2 else (x - data.xMin) / range * plotWidth()
    }

    private fun yPx(data: LineData, y: Float): Float {
        val range = data.yMax - data.yMin
        val plotHeight = (height - 2 * inset()).coerceAtLeast(1f)
        return inset() + if (range == 0f) plotHeight / 2 else (data.yMax - y) / range * plotHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = data ?: return
        for (set in data.dataSets) {
            path.reset()
            set.entries.forEachIndexed { i, e ->
                if (i == 0) path.moveTo(xPx(data, e.x), yPx(data, e.y)) else path.lineTo(xPx(data, e.x), yPx(data, e.y))
            }
            linePaint.strokeWidth = set.lineWidthDp * density
            canvas.drawPath(path, linePaint)
        }
        val h = highlighted ?: return
        // The highlight lines take their colour, dash and horizontal switch from the first data
        // set, whereas MPAndroidChart styles them from the data set that the highlighted entry
        // belongs to.
        val set = data.dataSets.firstOrNull() ?: return
        val px = xPx(data, h.x)
        val py = yPx(data, h.y)
        highlightPaint.color = set.highlightColor
        highlightPaint.pathEffect = set.highlightDash?.let { DashPathEffect(floatArrayOf(it[0], it[1]), it[2]) }
        // These lines span the whole view, whereas MPAndroidChart draws its highlight lines only
        // across the chart's content area.
        canvas.drawLine(px, 0f, px, height.toFloat(), highlightPaint)
        if (set.drawHorizontalHighlight) canvas.drawLine(0f, py, width.toFloat(), py, highlightPaint)
        val marker = marker ?: return
        marker.refreshContent(set.getEntryForXValue(h.x), h)
        val offset = marker.getOffset()
        canvas.save()
        canvas.translate(px + offset.x, py + offset.y)
        marker.draw(canvas)
        canvas.restore()
    }
}
