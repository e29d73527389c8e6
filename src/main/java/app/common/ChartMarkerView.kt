/*
 * Marker view for a highlighted chart entry, centred horizontally over it and lifted above it.
 */
package app.common

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class ChartMarkerView(_context: Context, layoutResource: Int) :
    MarkerView(_context, layoutResource) {


    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        super.refreshContent(e, highlight)
    }

    /**
     * Shifts the marker left by half its width and up by its height less 25. For a 100 by 60 view
     * the offset is (-50, -35).
     */
    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2)).toFloat(), (-height + 25).toFloat())
    }

}
