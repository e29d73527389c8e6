/*
 * Predicate reporting two connection statuses as equal only when they are the same instance.
 */
package com.cyvatro.rabex.ui.nav.p2p

import app.network.ConnectionStatus

internal object BooleanStateComparator : (ConnectionStatus, ConnectionStatus) -> Boolean {
    override fun invoke(oldVal: ConnectionStatus, newVal: ConnectionStatus) = (oldVal === newVal)
}
