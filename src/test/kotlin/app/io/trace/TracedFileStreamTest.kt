package app.io.trace

import android.app.Application
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telemetry.Span
import telemetry.SpanStatus
import telemetry.StringUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TracedFileStreamTest {
    private class RecordingSpan(val operation: String = "") : Span {
        val children = ArrayList<RecordingSpan>()
        val data = HashMap<String, Any>()
        var shownAs: String? = null
        var endedAs: SpanStatus? = null

        override fun startChild(operation: String) = RecordingSpan(operation).also { children += it }
        override fun setDescription(description: String) { shownAs = description }
        override fun setData(key: String, value: Any) { data[key] = value }
        override fun setStatus(status: SpanStatus) { endedAs = status }
        override fun setThrowable(throwable: Throwable) {}
    }

    @Test
    fun streamsReportWhatTheyWroteAndRead() {
        val parent = RecordingSpan()
        val hub = object : StringUtils {
            override fun currentSpan() = parent
            override fun getOptions() = StringUtils.Options(false)
        }
        val file = File.createTempFile("wallet", ".txt")

        TracedFileOutputStream(file, hub).use { it.write("hello".toByteArray()); it.write('!'.code) }
        val text = TracedFileInputStream(file, hub).use { it.readBytes().decodeToString() }

        assertEquals("hello!", text)
        val (write, read) = parent.children
        assertEquals(listOf("file.write", "file.read"), listOf(write.operation, read.operation))
        for (span in parent.children) {
            assertEquals(6L, span.data["file.size"])
            assertEquals("${file.name} (6 B)", span.shownAs)
            assertEquals(SpanStatus.OK, span.endedAs)
        }
    }
}
