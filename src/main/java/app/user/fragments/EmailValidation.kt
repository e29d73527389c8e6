/*
 * Checks email strings against a single regular expression kept in the companion.
 */
package app.user.fragments

class EmailValidation {
    companion object{
        private val EMAIL_PATTERN = "^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})"

        fun getEmailPattern() = EMAIL_PATTERN

        fun isValidEmail(email: String): Boolean {
            // matches tests the whole string, not a substring, and it compiles a new Regex on
            // every call.
            return Regex(getEmailPattern()).matches(email)
        }
    }
}
