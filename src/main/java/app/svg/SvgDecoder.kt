/*
 * Decodes SVG sources for Coil by parsing them with AndroidSVG and rasterizing them into a
 * software bitmap sized from the request. SvgFactory decides from the MIME type or the content
 * whether a source is SVG and creates a decoder for it. decode first picks an intrinsic size, then
 * scales it to the requested size, and only then adjusts the view box and document size so
 * rendering fills the bitmap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.svg

import android.graphics.Canvas
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.Decoder
import coil.decode.ImageSource
import coil.decode.isSvg
import coil.fetch.SourceResult
import coil.request.Options
import coil.size.Dimension
import coil.util.toSoftware
import com.caverock.androidsvg.SVG
import kotlin.math.roundToInt
import kotlinx.coroutines.runInterruptible

class SvgDecoder(
    private val source: ImageSource,
    private val options: Options,
    val useViewBoundsAsIntrinsicSize: Boolean,
) : Decoder {

    /**
     * runInterruptible runs the blocking parse and render so that cancelling the coroutine
     * interrupts the thread.
     */
    override suspend fun decode(): DecodeResult = runInterruptible {
        // use closes the source once the whole document is parsed.
        val svg = source.source().use { SVG.getFromInputStream(it.inputStream()) }
        val viewBox = svg.documentViewBox

        // Determine the intrinsic width and height of the image.
        val intrinsicWidth: Float
        val intrinsicHeight: Float
        // The view box is used only when the flag is set and one exists; otherwise the width and
        // height attributes are used.
        if (useViewBoundsAsIntrinsicSize && viewBox != null) {
            intrinsicWidth = viewBox.width()
            intrinsicHeight = viewBox.height()
        } else {
            intrinsicWidth = svg.documentWidth
            intrinsicHeight = svg.documentHeight
        }

        // Calculate the output size.
        val size = options.size
        val dstWidth = resolveDimension(size.width, intrinsicWidth)
        val dstHeight = resolveDimension(size.height, intrinsicHeight)

        // Calculate the scaled output size.
        val outputWidth: Int
        val outputHeight: Int
        // For example, a 24x24 SVG requested at 100x200 pixels with FIT scale gets a multiplier of
        // min(100/24, 200/24) ≈ 4.17, giving a 100x100 bitmap.
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            val dstScale = DecodeUtils.computeSizeMultiplier(
                srcWidth = intrinsicWidth,
                srcHeight = intrinsicHeight,
                dstWidth = dstWidth,
                dstHeight = dstHeight,
                scale = options.scale,
            )
            outputWidth = (dstScale * intrinsicWidth).toInt()
            outputHeight = (dstScale * intrinsicHeight).toInt()
        } else {
            // With no usable intrinsic size, the requested pixels or DEFAULT_SIZE are used
            // directly, so an Original-size request gives 512x512.
            outputWidth = dstWidth.roundToInt()
            outputHeight = dstHeight.roundToInt()
        }

        // Set the SVG's view box to enable scaling if it is not set.
        if (viewBox == null && intrinsicWidth > 0 && intrinsicHeight > 0) {
            svg.setDocumentViewBox(0f, 0f, intrinsicWidth, intrinsicHeight)
        }
        // Setting 100% makes the document take the canvas size when it renders.
        svg.setDocumentWidth("100%")
        svg.setDocumentHeight("100%")

        // Create a bitmap and render the SVG into it.
        val bitmap = createBitmap(outputWidth, outputHeight, options.config.toSoftware())
        val canvas = Canvas(bitmap)
        svg.renderToCanvas(
            /* canvas = */ canvas,
        )

        // The result is flagged as sampled because the vector was rasterized at one size and can
        // be re-rendered larger.
        DecodeResult(
            drawable = bitmap.toDrawable(options.context.resources),
            isSampled = true,
        )
    }

    /** Returns the pixels of [size] if it has them, else [value] if it is positive, else [DEFAULT_SIZE]. */
    private fun resolveDimension(size: Dimension, value: Float): Float {
        return when {
            size is Dimension.Pixels -> size.px.toFloat()
            value > 0 -> value
            else -> DEFAULT_SIZE
        }
    }

    class SvgFactory(
        private val useViewBoundsAsIntrinsicSize: Boolean = true,
    ) : Decoder.Factory {

        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
            // Returning null lets the ImageLoader try its other decoders.
            if (!isSupported(result)) return null
            return SvgDecoder(
                source = result.source,
                options = options,
                useViewBoundsAsIntrinsicSize = useViewBoundsAsIntrinsicSize,
            )
        }

        private fun isSupported(result: SourceResult): Boolean {
            // The declared MIME type is checked first; only otherwise is the content inspected.
            return result.mimeType == MIME_TYPE_SVG ||
                    DecodeUtils.isSvg(result.source.source())
        }

        /**
         * Factories with the same flag compare equal.
         */
        override fun equals(other: Any?) = other is SvgFactory &&
                useViewBoundsAsIntrinsicSize == other.useViewBoundsAsIntrinsicSize

        override fun hashCode() = useViewBoundsAsIntrinsicSize.hashCode()
    }

    private companion object {
        const val MIME_TYPE_SVG = "image/svg+xml"
        const val DEFAULT_SIZE = 512f
    }
}
