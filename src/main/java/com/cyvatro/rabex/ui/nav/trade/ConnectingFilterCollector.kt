/*
 * Wraps a collector and forwards a value downstream only when it equals CONNECTING, dropping every
 * other state.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.network.ConnectivityState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectingFilterCollector(val downstream: FlowCollector<ConnectivityState>) : FlowCollector<ConnectivityState> {
    override suspend fun emit(value: ConnectivityState) {
        if (value == ConnectivityState.CONNECTING) downstream.emit(value)
    }
}
