package app.ui.lists

/** Told by PriceTextWatcher about each amount typed into its field. */
interface AmountChangeCallback {
    /** The amount without grouping commas, and the decimals the field allows. */
    fun onAmountChanged(amount: Double, precision: Int)

    /** The text is not a number; the field goes back to the last valid amount. */
    fun onAmountInvalid()
}
