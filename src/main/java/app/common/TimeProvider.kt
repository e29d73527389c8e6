/*
 * Gives the current epoch time in milliseconds read from a UTC calendar; this value is the same in
 * every time zone.
 */
package app.common

import android.annotation.SuppressLint
import java.util.Calendar
import java.util.TimeZone

object TimeProvider {
    @SuppressLint("SimpleDateFormat")
    fun currentTimeMillis(): Long {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    }
}
