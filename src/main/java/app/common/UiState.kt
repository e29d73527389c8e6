/*
 * Three data-free screen states, each a singleton, for exhaustive when checks.
 */
package app.common

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Empty : UiState()
}
