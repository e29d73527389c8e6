package app.common

import android.content.Context
import com.github.mikephil.charting.data.Entry
import f7.h_2
import i7.c_2
import o7.d_2

class ChartMarkerView(_context: Context, layoutResource: Int) :
    h_2(_context, layoutResource) {


    override fun b(e: Entry?, highlight: c_2?) {
        super.b(e, highlight)
    }

    override fun getOffset(): d_2 {
        // With width 200 the x offset is -100, centring the marker on the point. Its bottom edge
        // lands 25 px below the point.
        return d_2((-(width / 2)).toFloat(), (-height + 25).toFloat())
    }

}
