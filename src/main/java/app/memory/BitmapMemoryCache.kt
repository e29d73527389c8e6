/*
 * Keyed bitmap cache contract: lookup, storing a bitmap with extras and size, and memory-trim
 * handling.
 */
package app.memory

import android.graphics.Bitmap
import coil.memory.MemoryCache

internal interface BitmapMemoryCache {

    fun get2(key: MemoryCache.Key): MemoryCache.Value?

    fun set(key: MemoryCache.Key, value: Bitmap, extras: Map<String, Any>, size: Int)

    fun onTrimMemory(level: Int)
}
