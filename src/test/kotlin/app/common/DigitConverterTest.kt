/*
 * Checks DigitConverter both ways; mixed Persian and Arabic-Indic digits convert, while commas and
 * points stay unchanged.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Test

class DigitConverterTest {

    @Test
    fun persianAndArabicDigitsTurnLatinAndBack() {
        assertEquals("1,250.75", DigitConverter.toLatinDigits("۱,۲۵۰.٧٥"))
        assertEquals("۱,۲۵۰.۷۵", DigitConverter.toPersianDigits("1,25٠.75"))
    }
}
