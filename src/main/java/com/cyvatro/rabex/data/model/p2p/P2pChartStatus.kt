/*
 * Three chart status constants; each passes its constructor a string that the enum does not keep.
 */
package com.cyvatro.rabex.data.model.p2p

enum class P2pChartStatus(input: String) {
    P2P_STATUS_UNSPECIFIED("P2P_STATUS_UNSPECIFIED"),
    P2P_STATUS_OPEN("P2P_STATUS_OPEN"),
    P2P_STATUS_CLOSE("P2P_STATUS_CLOSE ");
}
