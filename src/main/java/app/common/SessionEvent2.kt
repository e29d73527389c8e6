package app.common

/**
 * Session-wide signals sent through EventBus to its collectors.
 */
enum class SessionEvent2 {
    LOGOUT,
    REOPEN_APP
}
