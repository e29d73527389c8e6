/*
 * Loading and success flags, both false until set.
 */
package app.model.transaction

data class MfaUiState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false
)
