/*
 * Distinguishes the two transaction directions: deposit or withdraw.
 */
package app.model.transaction

enum class TransactionType {
    DEPOSIT,
    WITHDRAW
}
