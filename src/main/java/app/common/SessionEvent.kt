/*
 * Session-wide events carried between components through the shared flow in EventBus.
 */
package app.common

enum class SessionEvent {
    LOGOUT,
    REOPEN_APP
}
