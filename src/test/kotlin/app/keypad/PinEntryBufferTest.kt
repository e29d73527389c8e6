/*
 * Records each PinEntryBuffer listener call as text to pin the order and kind of events as keys
 * arrive.
 */
package app.keypad

import org.junit.Assert.assertEquals
import org.junit.Test

class PinEntryBufferTest {
    private val events = mutableListOf<String>()
    private val buffer = PinEntryBuffer(object : PinEntryListener {
        override fun onValueChanged(value: String) { events += "value $value" }
        override fun onCountChanged(count: Int, lastCount: Int, isBackspace: Boolean) { events += "count $count" }
        override fun onClear() { events += "clear" }
    })

    @Test
    fun sixKeysGiveThePinAndBackspaceTakesOneBack() {
        "1234".forEach { buffer.onKeyPressed(false, it.toString()) }
        // Backspace passes an empty key and removes the last digit, so "1234" becomes "123".
        buffer.onKeyPressed(true, "")
        "456".forEach { buffer.onKeyPressed(false, it.toString()) }
        // A full buffer ignores this seventh key: no event, and the value is unchanged.
        buffer.onKeyPressed(false, "7")
        assertEquals(listOf("count 1", "count 2", "count 3", "count 4", "count 3", "count 4", "count 5", "value 123456"), events)
        assertEquals("123456", buffer.value)

        buffer.clear()
        assertEquals("clear", events.last())
        assertEquals("", buffer.value)
    }
}
