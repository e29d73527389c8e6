/*
 * Three-valued selection state, with SELECTING alongside the selected and unselected cases.
 */
package app.common

enum class SelectionState {
    SELECTED, UNSELECTED, SELECTING
}
