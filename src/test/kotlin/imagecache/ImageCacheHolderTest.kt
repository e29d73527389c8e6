/*
 * Robolectric test of the disk cache that ImageCacheHolder hands out. It writes bytes through an
 * editor, commits, and reads the same bytes back through a snapshot of that key. It also checks
 * that a key that was never written gives null.
 */
package imagecache

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCacheHolderTest {
    @Test
    fun diskCacheReturnsWhatAnEditCommitted() {
        val cache = ImageCacheHolder.getCache(RuntimeEnvironment.getApplication())
        val files = cache.getFileSystem()
        val editor = cache.edit("https://example.test/btc.png")!!
        files.write(editor.getData()) { writeUtf8("png bytes") }
        // The bytes written to the editor's data file are only expected to be readable through
        // get() after this commit.
        editor.commit()

        val snapshot = cache.get("https://example.test/btc.png")!!
        assertEquals("png bytes", files.read(snapshot.getData()) { readUtf8() })
        assertNull(cache.get("https://example.test/eth.png"))
    }
}
