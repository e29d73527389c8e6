/*
 * Formats an entry's x value, read as epoch seconds, as a zero-padded Persian-calendar month/day
 * label.
 */
package com.cyvatro.rabex.util

import app.common.PersianCalendar
import com.github.mikephil.charting.data.Entry

object MonthLabelFormatter : (Entry) -> String {
    override fun invoke(entry: Entry): String {
        val calendar = PersianCalendar()
        calendar.setTimeInMillis(entry.x.toLong() * 1000)
        // calendar.month is zero-based, so month 0 and day 5 give "01/05".
        return String.format("%02d/%02d", (calendar.month + 1), calendar.day)
    }
}
