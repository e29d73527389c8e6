/*
 * Answers both hardware-bitmap checks with one fixed flag and ignores the requested size.
 */
package imagecache

import coil.size.Size

class HardwareBitmapPolicy(private val allowHardware: Boolean) : BitmapPolicy() {
    override fun canUseHardware(size: Size): Boolean = allowHardware
    override fun isHardwareAllowed(): Boolean = allowHardware
}
