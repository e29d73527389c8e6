/*
 * Three connection states: connected, still connecting, or timed out.
 */
package app.network

public enum class ConnectionPhase {
    CONNECTED, CONNECTING, TIMEOUT
}
