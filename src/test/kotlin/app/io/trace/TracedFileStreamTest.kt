/*
 * Checks that TracedFileOutputStream and TracedFileInputStream each add a child span to the
 * transaction bound to the given Sentry scopes, with operation, size, description and status.
 */
package app.io.trace

import android.app.Application
import io.sentry.NoOpTransportFactory
import io.sentry.Scope
import io.sentry.Scopes
import io.sentry.SentryClient
import io.sentry.SentryOptions
import io.sentry.SentryTracer
import io.sentry.SpanStatus
import io.sentry.TransactionOptions
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TracedFileStreamTest {
    @Test
    fun streamsReportWhatTheyWroteAndRead() {
        // The DSN is never called: the transport sends nothing.
        val options = SentryOptions().apply {
            dsn = "http://key@localhost/1"
            // A sample rate of 1.0 samples every transaction, so the streams' spans are recorded.
            tracesSampleRate = 1.0
            setTransportFactory(NoOpTransportFactory.getInstance())
        }
        val hub = Scopes(Scope(options), Scope(options), Scope(options), "test").apply { bindClient(SentryClient(options)) }
        // Binding to the scope lets the streams find this transaction as the parent of their
        // spans.
        val parent = hub.startTransaction("files", "test", TransactionOptions().apply { isBindToScope = true }) as SentryTracer
        val file = File.createTempFile("wallet", ".txt")

        // Two writes of five bytes and one byte should total 6; use closes the stream before
        // reading starts, which fixes the order write, then read.
        TracedFileOutputStream(file, hub).use { it.write("hello".toByteArray()); it.write('!'.code) }
        val text = TracedFileInputStream(file, hub).use { it.readBytes().decodeToString() }

        assertEquals("hello!", text)
        // Destructuring takes the first two children; the loop below checks every child.
        val (write, read) = parent.children
        assertEquals(listOf("file.write", "file.read"), listOf(write.operation, read.operation))
        for (span in parent.children) {
            assertEquals(6L, span.getData("file.size"))
            assertEquals("${file.name} (6 B)", span.description)
            assertEquals(SpanStatus.OK, span.status)
        }
    }
}
