package imagecache

import imagesize.Dimensions
import imagesize.Size2

class BitmapSizePolicy(logger: Logger) : BitmapPolicy() {
    private val logger: Logger
    override fun isHardwareAllowed(): Boolean {
        return HardwareBitmapLimiter.isAllowed(logger)
    }

    // Pixel dimensions of 100 or less rule out hardware bitmaps.
    override fun canUseHardware(size: Dimensions): Boolean {
        // A side that is not a pixel size never blocks hardware; both sides must pass.
        return (size.width !is Size2.Pixels || (size.width as Size2.Pixels).px > 100) && (size.height !is Size2.Pixels || (size.height as Size2.Pixels).px > 100)
    }

    companion object {}

    init {
        this.logger = logger
    }
}
