package app.common

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** The amounts the forms read and the lists show: separators, Persian digits, compact volumes. */
class NumberFormattingTest {
    @Test
    fun amountsReadWithSeparatorsAndPersianDigits() {
        assertEquals(1250.5, "1,250.5".parseAmount(), 0.0)
        assertEquals(0.0, "abc".parseAmount(), 0.0)
        assertEquals(0L, "12.5".parseLongAmount())
        assertEquals(1250.75, "۱۲۵۰٫۷۵".normalizeDecimalSeparator().parseDoubleSafe(), 0.0)
    }

    @Test
    fun amountsShowGroupedAndCompact() {
        Locale.setDefault(Locale.US) // the short-number branch groups with the device's symbols
        assertEquals("1,234,567", "1234567".formatThousands())
        assertEquals("1,500", 1500.0.formatGroupedDouble())
        assertEquals("2.50 M", "2500000".formatCompactAmount())
        assertEquals("3 B", "3000000000".formatCompactAmount())
        assertEquals("999", "999".formatCompactAmount())
    }
}
