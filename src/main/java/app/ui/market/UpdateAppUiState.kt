/*
 * Holds whether a forced or optional update is needed, the store links, and the update title and
 * messages.
 */
package app.ui.market

data class UpdateAppUiState(
    val needForceUpdate: Boolean = false,
    val needOptionalUpdate: Boolean = false,
    val googlePlayLink: String = "",
    val bazaarLink: String = "",
    val updateMessages: List<String> = listOf(),
    val updateTitle: String = "",
)
