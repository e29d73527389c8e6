package app.ui.bindings

import android.widget.TextView

// Callers also name these helpers with the view as the first argument.

fun setTehranDateTimeText(view: TextView, createdAt: String?) = view.setTehranDateTimeText(createdAt)

fun setRateBackgroundAndText(view: TextView, rate: String?) = view.setRateBackgroundAndText(rate)
