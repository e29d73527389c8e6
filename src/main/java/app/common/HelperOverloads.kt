/*
 * Each function forwards its first argument as the receiver of the same-named extension from this
 * package and returns its result. Behavior such as rounding, parsing or formatting therefore lives
 * entirely in those extensions.
 */
package app.common

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.paging.PagingDataAdapter
import java.math.BigDecimal

// Callers also name these helpers with the receiver as the first argument.

fun show(view: View) = view.show()

fun hide(view: View) = view.hide()

fun hideKeyboard(view: View) = view.hideKeyboard()

fun showKeyboard(editText: EditText) = editText.showKeyboard()

fun setOnSafeClick(view: View, onSafeClick: (View) -> Unit) = view.setOnSafeClick(onSafeClick)

fun setButtonEnabled(button: Button, enabled: Boolean) = button.setButtonEnabled(enabled)

fun getNumericValue(editText: EditText): Double = editText.getNumericValue()

/**
 * The two trailing arguments reach setFloorValue in the same order, and setCeilValue below does
 * the same.
 */
fun setFloorValue(editText: EditText, i: Int, d: Double) = editText.setFloorValue(i, d)

fun setCeilValue(editText: EditText, i: Int, d: Double) = editText.setCeilValue(i, d)

fun setForeignAmount(textView: TextView, symbol: String, value: Double) = textView.setForeignAmount(symbol, value)

/**
 * Declared suspend, so it can be called only from a coroutine or another suspend function.
 */
suspend fun observeFirstLoadState(adapter: PagingDataAdapter<*, *>) = adapter.observeFirstLoadState()
/**
 * parseDoubleSafe and parseAmount both turn a String into a Double; any difference between them
 * lies in their extensions.
 */
fun parseDoubleSafe(value: String): Double = value.parseDoubleSafe()

fun parseAmount(value: String): Double = value.parseAmount()

fun toPlainString2(value: String): String = value.toPlainString2()

fun formatThousands(value: String): String = value.formatThousands()

fun formatCompactAmount(value: String): String = value.formatCompactAmount()

fun formatGroupedDouble(value: Double): String = value.formatGroupedDouble()

fun formatDoubleUpTo8(value: Double): String = value.formatDoubleUpTo8()

fun formatGroupedDecimal(value: BigDecimal): String = value.formatGroupedDecimal()

fun formatDoubleTrimmed(value: Double): String = value.formatDoubleTrimmed()

fun navigateToWallet(navController: NavController) = navController.navigateToWallet()

fun navigateToHistory(navController: NavController) = navController.navigateToHistory()
