// Stand-in for the tooltips library com.tomergoldst.android:tooltips (not served by Maven Central):
// shows a tip as a TextView added to its root layout above or below the anchor, and removes the
// tips it showed.
package com.tomergoldst.tooltips

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat

class ToolTipsManager {
    private val shown = mutableListOf<Pair<ViewGroup, View>>()

    /**
     * The tip is a plain text view with no arrow toward the anchor and no animation, whereas the
     * library draws a bubble with an arrow and animates it in and out.
     */
    fun show(tip: ToolTip): View {
        val view = TextView(tip.context).apply {
            if (tip.textAppearance != 0) TextViewCompat.setTextAppearance(this, tip.textAppearance)
            tip.typeface?.let { typeface = it }
            if (tip.maxWidth > 0) maxWidth = tip.maxWidth
            setBackgroundColor(tip.backgroundColor)
            text = tip.message
            setOnClickListener { dismiss(this) }
        }
        val root = tip.rootView
        root.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val anchorAt = IntArray(2).also { tip.anchorView.getLocationInWindow(it) }
        val rootAt = IntArray(2).also { root.getLocationInWindow(it) }
        val anchor = tip.anchorView
        view.translationX = (anchorAt[0] - rootAt[0] + when (tip.align) {
            ToolTip.ALIGN_LEFT -> 0
            ToolTip.ALIGN_RIGHT -> anchor.width - view.measuredWidth
            else -> (anchor.width - view.measuredWidth) / 2
        }).toFloat()
        view.translationY = (anchorAt[1] - rootAt[1] +
            if (tip.position == ToolTip.POSITION_BELOW) anchor.height else -view.measuredHeight).toFloat()
        shown += root to view
        return view
    }

    fun dismissAll() {
        shown.forEach { (root, view) -> root.removeView(view) }
        shown.clear()
    }

    private fun dismiss(view: View) {
        shown.removeAll { (root, shownView) -> (shownView == view).also { if (it) root.removeView(view) } }
    }
}
