/*
 * Allows hardware bitmaps only when HardwareBitmapLimiter permits them for the stored logger and
 * the requested size passes the pixel threshold.
 */
package imagecache

import coil.size.Dimension
import coil.size.Size

class BitmapSizePolicy(logger: Logger) : BitmapPolicy() {
    private val logger: Logger
    override fun isHardwareAllowed(): Boolean {
        return HardwareBitmapLimiter.isAllowed(logger)
    }

    // Pixel dimensions of 100 or less rule out hardware bitmaps.
    override fun canUseHardware(size: Size): Boolean {
        // For example, a width of Pixels(150) with a non-pixel height passes, but a width of
        // Pixels(100) fails.
        return (size.width !is Dimension.Pixels || (size.width as Dimension.Pixels).px > 100) && (size.height !is Dimension.Pixels || (size.height as Dimension.Pixels).px > 100)
    }

    companion object {}

    init {
        this.logger = logger
    }
}
