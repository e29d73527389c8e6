// Stand-in for MPAndroidChart's Highlight (the library is not served): the point a chart highlights.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float)
