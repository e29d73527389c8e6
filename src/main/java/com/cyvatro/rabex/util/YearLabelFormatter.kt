/*
 * Formats an entry's x value, read as epoch seconds, as a Persian-calendar "YY/MM" label. For
 * example, a year ending in 05 with month index 3 gives "05/04".
 */
package com.cyvatro.rabex.util

import app.common.PersianCalendar
import com.github.mikephil.charting.data.Entry

object YearLabelFormatter : (Entry) -> String {
    override fun invoke(entry: Entry): String {
        val calendar = PersianCalendar()
        calendar.setTimeInMillis(entry.x.toLong() * 1000)
        return String.format(
            "%s/%02d",
            calendar.year.toString().takeLast(2),
            (calendar.month + 1)
        )
    }
}
