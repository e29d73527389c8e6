/*
 * Collects Android view helpers: fading and toggling visibility, keyboard control, clickable link
 * spans, digit grouping while typing, floor and ceiling rounding of amounts into text, and mapping
 * paging load states to UiState values. The helpers are independent of each other. The four
 * rounding helpers share one pattern: build a BigDecimal from the Double's string form, set its
 * scale with FLOOR or CEILING, and fall back to 1 when parsing fails. Display formatting is done
 * by formatGroupedDouble and toPlainString2 from the wallet extensions.
 */
package app.common

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.google.android.material.textfield.TextInputEditText
import com.cyvatro.rabex.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.flow

// region UI Utilities

val PENDING_INTENT_FLAG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    // FLAG_IMMUTABLE exists only from API 23, so older devices get no extra flag.
    PendingIntent.FLAG_IMMUTABLE
} else {
    0
}

/**
 * The action runs on every edit after which the length is exactly `length`, so deleting a
 * character and retyping it fires the action again.
 */
fun TextInputEditText.addTextLengthListener(length: Int = 6, action: () -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            if (editable?.length == length) {
                action()
            }
        }
    })
}

/**
 * Example with separator ' ' and spacer 5: typing "12345" inserts a space before the last digit,
 * giving "1234 5"; at length 10 this gives "1234 5678 9". If the last character is itself a
 * separator, it is deleted; lastChar still holds the separator, so nothing is inserted in that
 * pass. No insert is made once the text already has more than three groups.
 */
fun formatWithSeparator(editable: Editable?, separator: Char, spacer: Int) {
    if (editable.isNullOrEmpty()) return
    if (editable.length % spacer == 0) {
        val lastChar = editable[editable.length - 1]
        if (separator == lastChar) {
            editable.delete(editable.length - 1, editable.length)
        }
        if (lastChar.isDigit() && TextUtils.split(editable.toString(), separator.toString()).size <= 3) {
            editable.insert(editable.length - 1, separator.toString())
        }
    }
}

/**
 * Only the tint and clickability change; isEnabled is left as it is.
 */
fun Button.setButtonEnabled(enabled: Boolean) {
    if (enabled) {
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPrimary)
        isClickable = true
    } else {
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.background_dark_gray)
        isClickable = false
    }
}

/**
 * beginDelayedTransition must run before the visibility change so the fade can capture the start
 * state. The view needs a ViewGroup parent, or the cast throws.
 */
fun View.hideWithFade(duration: Long = 500) {
    val transition = Fade()
    transition.duration = duration
    transition.addTarget(this)
    val parent = this.parent as ViewGroup
    TransitionManager.beginDelayedTransition(parent, transition)
    visibility = View.GONE
}

/**
 * This mirrors hideWithFade, with the same ordering and parent requirement.
 */
fun View.showWithFade(duration: Long = 500) {
    val transition = Fade()
    transition.duration = duration
    transition.addTarget(this)
    val parent = this.parent as ViewGroup
    TransitionManager.beginDelayedTransition(parent, transition)
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * SELECTING and UNSELECTED show the same gray icon; only SELECTED shows blue.
 */
fun ImageView.setSelectionIcon(status: SelectionState) {
    when (status) {
        SelectionState.SELECTING -> {
            setImageResource(R.drawable.ic_gray_circle)
        }
        SelectionState.SELECTED -> {
            setImageResource(R.drawable.ic_circle_blue)
        }
        SelectionState.UNSELECTED -> {
            setImageResource(R.drawable.ic_gray_circle)
        }
    }
}

/**
 * Each link's text is searched from one past the previous match, so links must be passed in the
 * order they appear. Example: for "Terms and Privacy", "Terms" is found at 0 and "Privacy" at 10.
 * If a link is not found, the index becomes -1 and the next search restarts at 0. With no color
 * given, the paint's own link color is used.
 */
fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>, color: Int? = null) {
    val spannableString = SpannableString(text)
    var startIndexOfLink: Int = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = color ?: textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Resets the selection that LinkMovementMethod leaves on the tapped link before
                // running the listener.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        startIndexOfLink = text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink != -1) {
            val endIndexOfLink = startIndexOfLink + link.first.length
            spannableString.setSpan(clickableSpan, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // Without LinkMovementMethod, taps never reach a ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
    // SPANNABLE keeps the text a Spannable, which the cast in onClick depends on.
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun <T : View> T.setOnSafeClick(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick = { onSafeClick(it) }))
}

/**
 * Zero is shown as "0" instead of "0.0". Other values avoid scientific notation: 1.0E-5 becomes
 * "0.000010".
 */
fun TextView.setForeignAmount(symbol: String, value: Double) {
    if (value == 0.0) {
        text = context.getString(R.string.foreign_amount_symbol, symbol, "0")
    } else {
        text = context.getString(R.string.foreign_amount_symbol, symbol, value.toString().toPlainString2())
    }
}

/**
 * FLOOR rounds toward negative infinity. Example: with i = 2, 1.23456 gives "1.23" and -1.231
 * gives "-1.24"; 2.0 gives 2.00, which is stripped to "2". NaN or infinity fail to parse, and 1 is
 * shown instead.
 */
fun EditText.setFloorValue(i: Int, d: Double) {
    var bigDecimal: BigDecimal
    bigDecimal = try {
        BigDecimal(d.toString()).setScale(i, RoundingMode.FLOOR)
    } catch (e: NumberFormatException) {
        BigDecimal(1.0)
    }
    setText(bigDecimal.stripTrailingZeros().toPlainString())
}

/**
 * Example: showdPrice 2 and 12345.678 give 12345.67, shown as "12,345.67".
 */
fun TextView.setFloorText(showdPrice: Int, price: Double) {
    var bigDecimal: BigDecimal
    bigDecimal = try {
        BigDecimal(price.toString()).setScale(showdPrice, RoundingMode.FLOOR)
    } catch (e: NumberFormatException) {
        BigDecimal(1.0)
    }
    text = bigDecimal.toDouble().formatGroupedDouble()
}

/**
 * CEILING rounds toward positive infinity. Example: with i = 2, 0.1211 gives "0.13". Any exception
 * falls back to 1.
 */
fun EditText.setCeilValue(i: Int, d: Double) {
    var bigDecimal: BigDecimal
    bigDecimal = try {
        BigDecimal(d.toString()).setScale(i, RoundingMode.CEILING)
    } catch (e: Exception) {
        BigDecimal(1.0)
    }
    setText(bigDecimal.stripTrailingZeros().toPlainString())
}

/**
 * Example: showdPrice 2 and 0.1234 give 0.13, which formatGroupedDouble shows as "0.13".
 */
fun TextView.setCeilText(showdPrice: Int, price: Double) {
    var bigDecimal: BigDecimal
    bigDecimal = try {
        BigDecimal(price.toString()).setScale(showdPrice, RoundingMode.CEILING)
    } catch (e: Exception) {
        BigDecimal(1.0)
    }
    text = bigDecimal.toDouble().formatGroupedDouble()
}

/**
 * Focus is requested first, so the keyboard opens for this field.
 */
fun EditText.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Focus is dropped while the text is replaced and restored afterwards, with the cursor at the end
 * of the new text.
 */
fun TextInputEditText.setTextKeepFocus(text: String) {
    val hasFocus = hasFocus()
    if (hasFocus) {
        clearFocus()
    }
    setText(text)
    setSelection(text.length)
    if (hasFocus) {
        requestFocus()
    }
}

/**
 * Only refresh states are mapped. Error emits nothing, loading emits Loading, a finished refresh
 * with zero items emits Idle, and everything else emits Empty. Error and loading are checked
 * before the item count. The flow does nothing until collected and then follows loadStateFlow for
 * as long as it runs.
 */
suspend fun PagingDataAdapter<*, *>.observeFirstLoadState() = flow {
    loadStateFlow.collect { state ->
        when {
            state.isErrorState() -> {}
            state.isLoadingState() -> emit(UiState.Loading)
            state.isEmptyResult(this@observeFirstLoadState) -> emit(UiState.Idle)
            else -> emit(UiState.Empty)
        }
    }
}

/**
 * Example: "1,234.5" gives 1234.5; empty or non-numeric text gives 0.0.
 */
fun EditText.getNumericValue(): Double {
    val cleanValue = text.toString().replace(",", "")
    return cleanValue.toDoubleOrNull() ?: 0.0
}

// endregion
