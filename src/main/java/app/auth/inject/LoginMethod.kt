/*
 * Names the three ways a user can sign in: Google account, email, or phone number.
 */
package app.auth.inject

enum class LoginMethod {
  BY_GOOGLE,
  BY_EMAIL,
  BY_NUMBER
}
