/*
 * Checks that SvgDecoder renders an SVG to a bitmap scaled to fit the requested size while keeping
 * its aspect ratio.
 */
package app.svg

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import coil.decode.ImageSource
import coil.request.Options
import coil.size.Size
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SvgDecoderTest {
    @Test
    fun decodesToABitmapFittingTheAskedSize() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="24" height="12"><rect width="24" height="12"/></svg>"""
        // An ImageSource over an in-memory buffer, so no file is read.
        val source = ImageSource(Buffer().writeUtf8(svg), context)

        // A 24x12 image fitted into 96x96 scales by 96/24 = 4, giving 96x48.
        val result = SvgDecoder(source, Options(context, size = Size(96, 96)), true).decode()

        val bitmap = (result.drawable as BitmapDrawable).bitmap
        assertEquals(96 to 48, bitmap.width to bitmap.height)
    }
}
