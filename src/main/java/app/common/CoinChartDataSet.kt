/*
 * Builds an MPAndroidChart line data set for a coin price chart, drawn as a smooth cubic curve
 * with no point circles or value labels, and only a dashed vertical highlight.
 */
package app.common

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class CoinChartDataSet(entryList: List<Entry>) : LineDataSet(entryList, "coin") {
    init {
        setDrawCircles(false)
        setDrawValues(false)
        setDrawHorizontalHighlightIndicator(false)
        enableDashedHighlightLine(5f, 10f, 10f)
        setHighLightColor(-1)
        setLineWidth(2f)
        mode = Mode.CUBIC_BEZIER
    }
}
