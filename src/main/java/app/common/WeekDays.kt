/*
 * Builds the names of the seven days following a timestamp, first in English with SimpleDateFormat
 * and then in Persian from a lookup map. Everything is computed once in init from baseTime.
 * Changing baseTime later does not recompute dayNames or localizedNames.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WeekDays(timestamp: Long) {

    var baseTime = timestamp
    private val persianDayNames = mapOf(
        "Saturday" to "شنبه",
        "Sunday" to "یکشنبه",
        "Monday" to "دوشنبه",
        "Tuesday" to "سه\u200cشنبه",
        "Wednesday" to "چهارشنبه",
        "Thursday" to "پنجشنبه",
        "Friday" to "جمعه"
    )
    val dayNames = mutableListOf<String>()

    var localizedNames = listOf<String>()

    init {
        val displayDates = (1..7).map { day ->
            val time = baseTime + (day * 1000 * 60 * 60 * 24)
            val date = Date(time)
            val format = SimpleDateFormat("EEEE", Locale.US).format(date)
            dayNames.add(format)
            return@map format
        }

        localizedNames = displayDates.map { dayNames ->
            var name = ""
            persianDayNames.forEach { day ->
                val key = day.key
                val value = day.value
                // Compares case-insensitively. An English name with no match in the map would
                // leave an empty string in its slot.
                if (dayNames.lowercase(Locale.ROOT) == key.lowercase(Locale.ROOT)) {
                    name = value
                }
            }
            return@map name
        }

    }

}
