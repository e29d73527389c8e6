package app.diskcache

import java.io.IOException

import js.c_2
import js.h0_2
import js.l

/**
 * A forwarding sink which suppresses all errors from its delegate.
 *
 *
 * Exceptions thrown by this sink (on write, flush and close) are processed by a given handler.
 */
class FaultTolerantSink(
    delegate: h0_2,
    private val onException: (IOException) -> Unit
) : l(delegate) {

    /**
     * Whether an error has occurred during writing, flushing or closing the output.
     * Once a fault has occurred no further writes will be performed.
     */
    var hasErrors = false
        private set

    /**
     * Once a fault has been recorded, the delegate is never written to again and the write returns
     * without throwing.
     */
    override fun X0(source: c_2, byteCount: Long) {
        if (hasErrors) {
            source.r(byteCount)
            return
        }
        try {
            super.X0(source, byteCount)
        } catch (e: IOException) {
            // The flag is set before the handler runs, so the handler already sees hasErrors as
            // true.
            hasErrors = true
            onException.invoke(e)
        }
    }

    override fun close() {
        try {
            // Close errors go to the handler instead of propagating, so callers need no try block
            // here.
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException.invoke(e)
        }
    }


}
