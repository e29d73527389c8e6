package app.common

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

class CoinChartDataSet(entryList: List<Entry>) : LineDataSet(entryList, "coin") {
    init {
        w0(false)
        u0(false)
        m0(false)
        t0(5f, 10f, 10f)
        l0(-1)
        v0(2f)
        // Cubic Bezier mode draws a smoothed curve through the entries instead of straight
        // segments.
        mode = Mode.CUBIC_BEZIER
    }
}
