/*
 * Immutable state for the bank screen: load flags plus card and sheba lists, both empty by
 * default.
 */
package app.bank

import com.cyvatro.rabex.ui.model.CardNumber

data class UserBankUiState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val cardList: List<CardNumber> = emptyList(),
    val shebaList: List<CardNumber> = emptyList(),
)
