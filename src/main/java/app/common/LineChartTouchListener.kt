package app.common

/**
 * Told when a drag on the chart ends.
 */
fun interface LineChartTouchListener {
    fun onCancelDrag()
}
