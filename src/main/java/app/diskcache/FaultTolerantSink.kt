package app.diskcache

import java.io.IOException

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A forwarding sink which suppresses all errors from its delegate.
 *
 *
 * Exceptions thrown by this sink (on write, flush and close) are processed by a given handler.
 */
class FaultTolerantSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {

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
    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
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
