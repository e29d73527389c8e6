package parsing

/** Parses a number from text, falling back to a default for null or unparsable text. */
object NumberParsing {
    @JvmStatic
    fun toLong(text: String?, defaultValue: Long): Long = text?.trim()?.toLongOrNull() ?: defaultValue
}
