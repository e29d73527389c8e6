/*
 * Extends GregorianCalendar with Persian year, month and day fields, which are recomputed from the
 * Gregorian fields whenever the time or a field changes through setTimeInMillis or set.
 * applyPersianDate goes the other way: it turns a Persian date into Gregorian fields and then
 * refreshes the Persian ones, so both views stay in step. Months are zero-based in both
 * directions, and month arithmetic in add works on the Persian fields.
 */
package app.common

import java.util.GregorianCalendar
import kotlin.math.floor

class PersianCalendar : GregorianCalendar {
    var year = 0

    var month = 0

    var day = 0

    constructor() : super()

    constructor(timeInMillis: Long) : this() {
        // Assigning timeInMillis goes through the override below, which fills year, month and day.
        this.timeInMillis = timeInMillis
    }

    override fun getFirstDayOfWeek(): Int {
        return SATURDAY
    }

    /**
     * Works only for MONTH and carries into the year, so month 10 plus 3 gives month 1 of the next
     * year; the result is written back through setPersianDate.
     */
    override fun add(field: Int, amount: Int) {
        if (field == MONTH) {
            val m = (month + amount)
            year += Math.floorDiv(m, 12)
            month = Math.floorMod(m, 12)

            // A day past the new month's length is cut to it: day 31 moved into month 6 becomes
            // 30, and the last month gets 29, or 30 when isLeapYear(year) is true.
            if (day > daysInLeapMonth[month]) {
                day = daysInLeapMonth[month]
                if (month == 11 && isLeapYear(year)) {
                    day = 30
                }
            }
            setPersianDate((year), month, (day))
        }
    }

    override fun set(field: Int, value: Int) {
        super.set(field, value)
        updateFromGregorian()
    }

    override fun setTimeInMillis(millis: Long) {
        super.setTimeInMillis(millis)
        updateFromGregorian()
    }

    /**
     * Counts days from 1600-01-01 up to the Gregorian date, shifts the count by 79 and splits it
     * into Persian years and months. For example, 1600-03-21 gives gDayNo 80 and jDayNo 1, which
     * becomes year 979, month 0, day 2.
     */
    private fun updateFromGregorian() {
        val gy = get(YEAR)
        val gm = get(MONTH)
        val gd = get(DAY_OF_MONTH)

        val gy2 = gy - 1600
        val gm2 = gm
        val gd2 = gd - 1

        var gDayNo = (365 * gy2 + floor(((gy2 + 3).toDouble()) / 4).toInt()
                - floor(((gy2 + 99).toDouble()) / 100).toInt()
                + floor(((gy2 + 399).toDouble()) / 400).toInt())

        for (i in 0..<gm2) gDayNo += daysInMonth[i]
        if (gm2 > 1 && ((gy2%4 == 0 && gy2%100 != 0) || (gy2%400 == 0))
        ) gDayNo++ // leap and after Feb

        gDayNo += gd2
        var jDayNo = gDayNo - 79

        val j_np = floor((jDayNo.toDouble()) / 12053.0).toInt()
        jDayNo %= 12053

        var jy = (979 + 33 * j_np + 4 * ((jDayNo) / 1461).toInt()) // 1461 = 365*4 + 4/4

        jDayNo %= 1461

        if (jDayNo >= 366) {
            jy += floor(((jDayNo - 1).toDouble()) / 365).toInt()
            jDayNo = ((jDayNo - 1) % 365)
        }

        var i = 0
        // The loop stops at month 11, so all remaining days fall into the last month.
        while (i < 11 && jDayNo >= daysInLeapMonth[i]) {
            jDayNo -= daysInLeapMonth[i]
            i++
        }
        val jm = i
        val jd = jDayNo + 1

        year = jy
        month = jm
        day = jd
    }

    fun setPersianDate(year: Int, month: Int, day: Int) {
        applyPersianDate(year, month, day)
    }

    // Converts the Persian date to Gregorian and sets it on the calendar
    fun applyPersianDate(year: Int, month: Int, day: Int) {
        // Accepts month 0..11 and day 1..32.
        require(!(day <= 0 || month >= 12 || month < 0 || day >= 33))

        val jy = year - 979
        val jm = month
        val jd = day - 1

        var jDayNo = 365 * jy + jy / 33 * 8 + (jy%33 + 3)/4
        for (i in 0..<jm) jDayNo += daysInLeapMonth[i] // up  to

        jDayNo += jd

        // Continuing the example, 979/0/2 gives jDayNo 1 and gDayNo 80, then year 1600 with 80
        // days left, which the month loop turns into MONTH 2, day 21.
        var gDayNo = jDayNo + 79

        var gy = 1600 + 400 * floor(gDayNo.toDouble() / 146097).toInt()
        gDayNo = gDayNo%146097

        var leap = true
        if (gDayNo >= 36525) {
            gDayNo--
            gy += 100 * floor(gDayNo.toDouble() / 36524).toInt()
            gDayNo %= 36524

            if (gDayNo>=365) {
                gDayNo++
            } else {
                leap = false
            }
        }

        gy += (4 * floor(gDayNo.toDouble() / 1461).toInt()).toInt()
        gDayNo %= 1461

        if (gDayNo >= 366) {
            leap = false

            gDayNo--
            gy += floor(gDayNo.toDouble() / 365)
                .toInt()
            gDayNo %= 365
        }

        var i = 0
        while (gDayNo >= daysInMonth[i] + (if ((i == 1 && leap)) 1 else 0)) {
            gDayNo -= daysInMonth[i] + ((if ((i == 1 && leap)) 1 else 0))
            i++
        }
        // super.set skips the override, so the Persian fields are refreshed once, by the call
        // below, after all three Gregorian fields are set.
        super.set(YEAR, gy)
        super.set(MONTH, i)
        super.set(DAY_OF_MONTH, gDayNo + 1)
        updateFromGregorian()
    }

    override fun toString(): String {
        // The month is printed zero-based and unpadded, e.g. 1402/0/5.
        return "" + year + "/" + month + "/" + day
    }

    companion object {
        private val daysInMonth = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        private val daysInLeapMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)
        private val daysInMonthAlt = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 30)

        /**
         * Reads the current system time in the default time zone and formats it the same way as
         * toString.
         */
        fun today(): String {
            val c = PersianCalendar(System.currentTimeMillis())
            return "${c.year}/${c.month}/${c.day}"
        }
    }
}
