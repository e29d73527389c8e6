/*
 * Immutable screen state for entering a card number, with empty or off defaults.
 */
package app.bank

data class AddCardUiState(
    val cardNumber: String = "",
    val imageBankUrl: String = "",
    val shouldShowBankImage: Boolean = false,
    val isEnable: Boolean = false,
    val visibleHint: Boolean = true,
)
