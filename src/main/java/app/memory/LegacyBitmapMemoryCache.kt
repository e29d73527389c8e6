/*
 * Keyed bitmap cache contract with an operator get, a set without a size, and trim handling.
 */
package app.memory

import android.graphics.Bitmap
import coil.memory.MemoryCache

internal interface LegacyBitmapMemoryCache {

    operator fun get(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, value: Bitmap, extras: Map<String, Any>)

    fun onTrimMemory(level: Int)
}
