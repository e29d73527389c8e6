package com.cyvatro.rabex.util

import app.common.PersianCalendar
import com.github.mikephil.charting.data.Entry
import java.text.SimpleDateFormat
import java.util.Locale

object DayLabelFormatter : (Entry) -> String {
    override fun invoke(entry: Entry): String {
        val calendar = PersianCalendar()
        // The x value is treated as seconds and scaled to milliseconds.
        calendar.setTimeInMillis(entry.x.toLong() * 1000)
        // 24-hour time of day only. The date part of the calendar is dropped.
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime())
    }
}
