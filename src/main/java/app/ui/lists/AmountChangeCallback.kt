package app.ui.lists

/**
 * What PriceTextWatcher reports while the user types: the amount as a number with the watcher's
 * precision, or that the text is not a number.
 */
interface AmountChangeCallback {
    fun onAmountChanged(value: Double, precision: Int)

    fun onAmountInvalid()
}
