package imagecache

import imagesize.Dimensions

/**
 * Both checks answer from the one flag; the size is ignored.
 */
class HardwareBitmapPolicy(private val allowHardware: Boolean) : BitmapPolicy() {
    override fun canUseHardware(size: Dimensions): Boolean = allowHardware
    override fun isHardwareAllowed(): Boolean = allowHardware
}
