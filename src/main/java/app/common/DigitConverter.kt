package app.common

/**
 * Maps digits between Latin, Persian and Arabic-Indic forms by plain character replacement,
 * leaving every non-digit character as it is.
 */
object DigitConverter {

    private val persianDigits = listOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    private val arabicDigits = listOf('٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩')
    private val latinDigits = listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9')

    fun toLatinDigits(input: String): String {
        var result = input
        // The three lists share indices, so entry i in each is the same digit value. Each pass
        // rewrites both non-target scripts for that one digit.
        for (i in latinDigits.indices) {
            result = result
                .replace(persianDigits[i], latinDigits[i])
                .replace(arabicDigits[i], latinDigits[i])
        }
        return result
    }

    /**
     * Arabic-Indic digits are also rewritten to Persian, so mixed input comes out in Persian
     * digits only.
     */
    fun toPersianDigits(input: String): String {
        var result = input
        for (i in latinDigits.indices) {
            result = result
                .replace(latinDigits[i], persianDigits[i])
                .replace(arabicDigits[i], persianDigits[i])
        }
        return result
    }

}
