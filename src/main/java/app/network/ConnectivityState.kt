/*
 * Two connection states, connected or still connecting, with no timeout.
 */
package app.network

public enum class ConnectivityState {
    CONNECTED, CONNECTING
}
