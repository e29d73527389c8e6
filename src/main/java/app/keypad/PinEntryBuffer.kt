/*
 * Builds a PIN string from keypad presses and reports progress to a PinEntryListener. Each added
 * character fires onCountChanged until the sixth, which fires onValueChanged with the full value
 * instead. Backspace drops the last character and reports the new count.
 */
package app.keypad

class PinEntryBuffer(val listener: PinEntryListener) {
    var value = ""
    private var count = 0
    private val maxLength = 5
    private var lastCount = 0

    fun onKeyPressed(isBackspace: Boolean, keypadValue: String) {
        // Handle key press for adding characters to the PIN entry buffer.
        if (!isBackspace && count <= maxLength) {
            lastCount = count
            count++
            value += keypadValue
            // Reached only on the sixth character; after that, count is 6 and further
            // non-backspace presses fail the guard and are ignored.
            if (count == maxLength + 1) {
                listener.onValueChanged(value)
            } else if (count <= maxLength) {
                listener.onCountChanged(count, lastCount, isBackspace)
            }
        }

        // Handle backspace press for deleting characters from the PIN entry buffer.
        if (isBackspace) {
            if (count > maxLength) {
                count = maxLength + 1
            }
            if (count > 0) {
                lastCount = count
                count -= 1
                if (count < 0) {
                    count = 0
                }
                value = value.dropLast(1)
                listener.onCountChanged(count, lastCount, isBackspace)
            }
            // An empty buffer also resets value when backspace is pressed with nothing left.
            if (count == 0) {
                value = ""
            }
        }
    }

    fun clear() {
        count = 0
        lastCount = count
        value = ""
        listener.onClear()
    }
}
