// Stand-in for the tooltips library com.tomergoldst.android:tooltips (not served by Maven Central):
// the members the trade screens call. A tip is a message shown over a root layout next to its anchor.
package com.tomergoldst.tooltips

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

class ToolTip private constructor(builder: Builder) {
    val context: Context = builder.context
    val anchorView: View = builder.anchorView
    val rootView: ViewGroup = builder.rootView
    val message: String = builder.message
    val position: Int = builder.position
    val align: Int = builder.align
    val maxWidth: Int = builder.maxWidth
    val backgroundColor: Int = builder.backgroundColor
    val textAppearance: Int = builder.textAppearance
    val typeface: Typeface? = builder.typeface

    class Builder(
        val context: Context,
        val anchorView: View,
        val rootView: ViewGroup,
        val message: String,
        val position: Int
    ) {
        var align = ALIGN_CENTER
        var maxWidth = 0
        var backgroundColor = Color.DKGRAY
        var textAppearance = 0
        var typeface: Typeface? = null

        fun setAlign(align: Int) = apply { this.align = align }

        fun setMaxWidth(maxWidth: Int) = apply { this.maxWidth = maxWidth }

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun setTextAppearance(textAppearance: Int) = apply { this.textAppearance = textAppearance }

        fun setTypeface(typeface: Typeface) = apply { this.typeface = typeface }

        fun build() = ToolTip(this)
    }

    companion object {
        const val POSITION_ABOVE = 0
        const val POSITION_BELOW = 1
        const val ALIGN_CENTER = 0
        const val ALIGN_LEFT = 1
        const val ALIGN_RIGHT = 2
    }
}
