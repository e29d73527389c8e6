package imagecache

import coil.size.Size

/** Decides whether a bitmap may be decoded into hardware memory. */
abstract class BitmapPolicy {
    /** For a decode of [size]. */
    abstract fun canUseHardware(size: Size): Boolean

    /** For any decode, whatever its size. */
    abstract fun isHardwareAllowed(): Boolean
}
