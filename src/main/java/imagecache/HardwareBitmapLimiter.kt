package imagecache

import android.util.Log
import java.io.File

/**
 * Each hardware bitmap holds a file descriptor; past [FILE_DESCRIPTOR_LIMIT] open descriptors the
 * process runs out of them. The count is read again every [CHECK_INTERVAL] calls.
 */
internal object HardwareBitmapLimiter {
    private const val TAG = "HardwareBitmapLimiter"
    private const val FILE_DESCRIPTOR_LIMIT = 800
    private const val CHECK_INTERVAL = 30
    private val fileDescriptors = File("/proc/self/fd")
    private var callsSinceCheck = CHECK_INTERVAL
    private var allowed = true

    @Synchronized
    fun isAllowed(logger: Logger): Boolean {
        if (callsSinceCheck++ >= CHECK_INTERVAL) {
            callsSinceCheck = 0
            val count = fileDescriptors.list()?.size ?: 0
            allowed = count < FILE_DESCRIPTOR_LIMIT
            if (!allowed) {
                logger.log(TAG, Log.WARN, "Too many open file descriptors for hardware bitmaps: $count", null)
            }
        }
        return allowed
    }
}
