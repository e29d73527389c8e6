/*
 * Cold flow: each collect call subscribes to source anew through a ConnectingFilterCollector, so
 * nothing runs until something collects it.
 */
package com.cyvatro.rabex.ui.nav.trade

import app.network.ConnectivityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [ConnectivityState.CONNECTING] states of [source].
 */
class ConnectingFlow(val source: Flow<ConnectivityState>) : Flow<ConnectivityState> {
    override suspend fun collect(collector: FlowCollector<ConnectivityState>) {
        source.collect(ConnectingFilterCollector(collector))
    }
}
