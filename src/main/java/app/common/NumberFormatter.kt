/*
 * Formats a Double with US symbols and as many optional fraction digits as its plain string form
 * shows.
 */
package app.common

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormatter {

    @JvmStatic
    fun formatNumber(amount: Double): String {
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.US)

        val plainString = amount.toString().toPlainString2()

        var scale = 8

        try {
            // Counts the characters after the first dot. With no dot, index 1 is missing, the
            // exception is swallowed and scale stays 8. If the string is 12.5, scale is 1 and the
            // pattern becomes #.#.
            scale = plainString.split(".")[1].length
        } catch (_: Exception) {
        }

        var final = "#."

        for (index in 0..<scale) {
            final += "#"
        }

        val decimalFormat = DecimalFormat(final, decimalFormatSymbols)
        return decimalFormat.format(amount)
    }
}
