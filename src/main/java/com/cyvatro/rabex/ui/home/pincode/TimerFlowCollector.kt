/*
 * Adapts a flow of remaining seconds into a string flow, emitting minutes and seconds or "finish"
 * when the count reaches zero.
 */
package com.cyvatro.rabex.ui.home.pincode

import kotlinx.coroutines.flow.FlowCollector

internal class TimerFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<Int> {
    private suspend fun formatAndEmit(second: Int) {
        if (second == 0) {
            collector.emit("finish")
            return
        }

        val seconds = second % 60
        // Example: 3725 gives 62 % 60 = 2 minutes and 5 seconds, so hours are dropped and "02:05"
        // is emitted.
        val minutes = second / 60 % 60

        val formattedSeconds = String.format("%02d:%02d",minutes, seconds)
        collector.emit(formattedSeconds)
    }

    override suspend fun emit(value: Int) {
        formatAndEmit(value)
    }
}
