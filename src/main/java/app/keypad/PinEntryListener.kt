package app.keypad

/**
 * PinEntryBuffer sends the six-key value to onValueChanged and counts 0–5 to onCountChanged.
 */
interface PinEntryListener {

    /** Called when the PIN entry is complete. **/
    fun onValueChanged(value: String)

    /** Called when a character is added or removed and the count changed. **/
    fun onCountChanged(count: Int, lastCount: Int, isBackspace: Boolean)

    /** Called when the text field is cleared. **/
    fun onClear()
}
