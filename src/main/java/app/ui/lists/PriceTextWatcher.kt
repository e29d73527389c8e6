/*
 * Formats an EditText as a decimal amount while the user types. beforeTextChanged saves the old
 * text; onTextChanged uses it to count digits right of the cursor, then detaches itself, strips
 * commas, validates, trims extra decimals to precision, adds thousands separators, restores the
 * cursor by digit count and reattaches. Input that fails validation reverts to lastValidText, and
 * accepted input is reported to priceListener as a Double together with the precision.
 */
package app.ui.lists

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.common.parseDoubleSafe
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.StringTokenizer
import java.util.regex.Pattern

class PriceTextWatcher(
    var editText: EditText,
    var priceListener: AmountChangeCallback? = null,
    var precision: Int = 0
) : TextWatcher {

    /**
     * Last accepted text, commas included; it replaces any input that fails the number pattern.
     */
    var lastValidText: String = "0"
    private var decimalListener: DecimalListener? = null
    /**
     * Set in beforeTextChanged, which TextWatcher calls before onTextChanged, so it is ready when
     * onTextChanged reads it.
     */
    private lateinit var beforeText: String

    fun setDecimalListener(listener: DecimalListener) {
        decimalListener = listener
    }

    /**
     * Groups the integer part in threes from the right, e.g. "1234567.5" gives "1,234,567.5"; only
     * the first two dot-separated tokens are used.
     */
    private fun formatWithSeparators(input: String): String {
        var myInput = input
        val split = StringTokenizer(myInput, ".")
        var beforeDecimal = ""
        var afterDecimal = ""
        if (split.countTokens() > 1) {
            beforeDecimal = split.nextToken()
            afterDecimal = split.nextToken()
        } else {
            beforeDecimal = myInput
        }
        myInput = ""
        var count = 0
        //loop backwards through input
        var i = beforeDecimal.length - 1

        // StringTokenizer drops a trailing dot as a separator, so "1234." arrives here as one
        // token; the dot is kept and only the digits before it are grouped, giving "1,234.".
        if (beforeDecimal[beforeDecimal.length - 1] == '.') {
            --i
            myInput = "."
        }
        while (i >= 0) {
            if (count == 3) {
                myInput = "," + myInput
                count = 0
            }
            myInput = beforeDecimal[i] + myInput
            ++count
            --i
        }
        if (afterDecimal.isNotEmpty()) {
            myInput = "$myInput.$afterDecimal"
        }
        return myInput
    }

    // digitCountToRightOfCursor = count of digits to the right of the cursor before reformatting
    // numberString = the reformatted text
    private fun adjustCursor(digitCountToRightOfCursor: Int, numberString: String): Int {
        // Walks the new text from the end until it has passed the given number of digits and
        // returns the index left of the last one, e.g. 2 digits in "1,234" gives index 3, between
        // 2 and 3.
        var digitsToSkip = digitCountToRightOfCursor
        val trimmedInput = numberString.trim() // trim new string
        val inputLength = trimmedInput.length // length of trimmed string
        var posInCurrentString = 0
        var digitsFound = 0
        while (digitsFound < inputLength) {
            if (digitsToSkip == 0) {
                break
            }
            val charAtPos = trimmedInput[inputLength - 1 - posInCurrentString]
            if (Character.isDigit(charAtPos)) {
                --digitsToSkip // found a digit, count down
            }
            ++posInCurrentString
            ++digitsFound
        } // get the new cursor position
        return numberString.length - posInCurrentString
    }

    private fun countDigits(text: String): Int {
        var digitCount = 0
        for (i in 0..text.lastIndex) {
            val charAtPos = text[i]
            if (Character.isDigit(charAtPos)) {
                digitCount++
            }
        }
        return digitCount
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // Digits after the edited range (start + before) in the old text; keeping this many
            // digits right of the cursor places it after reformatting.
            var noDigitsToRightOfCursor =
                countDigits(beforeText.substring(start + before, beforeText.length))
            // Detached so the setText calls below do not re-enter onTextChanged.
            editText.removeTextChangedListener(this)
            val currentText = editText.text.toString()
            // A leading dot becomes "0.", and a leading zero not followed by a dot collapses the
            // field to "0", so "05" becomes "0".
            if (currentText.startsWith(".")) {
                editText.setText("0.")
            }
            if (currentText.startsWith("0") && !currentText.startsWith("0.")
            ) {
                editText.setText("0")
            }
            val inputRegex = editText.text.toString().replace(",".toRegex(), "")
            // Allows digits with at most one dot, an empty string included.
            if (!Pattern.compile("^(\\d*\\.?\\d*)\$").matcher(inputRegex)
                    .find()
            ) {
                priceListener?.onAmountInvalid()
                editText.setText(lastValidText)
                val cursorPosition = adjustCursor(
                    noDigitsToRightOfCursor,
                    lastValidText
                )
                editText.setSelection(cursorPosition)
                editText.addTextChangedListener(this)
                return
            }
            // An empty field throws here, and the catch below reports it as invalid, leaving the
            // field empty.
            val number = inputRegex.toDouble()
            if (inputRegex.contains(".")) {
                // Characters after the dot, e.g. "1.239" gives 3.
                val decimalsAfterDecimalPointAndCommas =
                    inputRegex.length - inputRegex.indexOf('.') - 1
                if (decimalsAfterDecimalPointAndCommas > this.precision) {
                    decimalListener?.onPrecisionChanged(this.precision)
                    // FLOOR cuts rather than rounds: with precision 2, 1.239 becomes 1.23.
                    // BigDecimal(inputRegex) keeps the decimal value as typed.
                    val decimal = try {
                        BigDecimal(inputRegex)
                            .stripTrailingZeros()
                            .setScale(this.precision, RoundingMode.FLOOR)
                    } catch (e: Exception) {
                        BigDecimal(1.0)
                    }

                    // Locale.US keeps the dot that formatWithSeparators splits on; with precision
                    // 0, "12.5" becomes "12".
                    val s = String.format(Locale.US, "%." + this.precision + "f", decimal)
                    editText.setText(formatWithSeparators(s))
                    lastValidText = formatWithSeparators(s)
                    val cursorPosition =
                        adjustCursor(noDigitsToRightOfCursor, lastValidText)
                    editText.setSelection(cursorPosition)
                } else {
                    editText.setText(formatWithSeparators(inputRegex))
                    lastValidText = formatWithSeparators(inputRegex)
                    val cursorPosition =
                        adjustCursor(noDigitsToRightOfCursor, lastValidText)
                    editText.setSelection(cursorPosition)
                }
            } else {
                editText.setText(formatWithSeparators(inputRegex))
                lastValidText = formatWithSeparators(inputRegex)
                val cursorPosition = adjustCursor(noDigitsToRightOfCursor, lastValidText)
                editText.setSelection(cursorPosition)
            }
            // Reports the comma-free value shown in the field.
            priceListener?.onAmountChanged(lastValidText.replace(",", "").parseDoubleSafe(), this.precision)
            editText.addTextChangedListener(this)
        } catch (e: Exception) {
            // Any failure is reported as invalid and the listener is reattached, with the text
            // left as it stands.
            e.printStackTrace()
            priceListener?.onAmountInvalid()
            editText.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeText = s.toString()
    }

    override fun afterTextChanged(s: Editable) {
    }
}
