// Stand-in for MPAndroidChart's MPPointF (the library is not served): a point in pixels.
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float, @JvmField var y: Float)
