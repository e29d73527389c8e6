package app.ui.lists

/** Told by PriceTextWatcher when an amount had more decimals than the field allows. */
fun interface DecimalListener {
    fun onPrecisionChanged(precision: Int)
}
