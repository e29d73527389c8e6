/*
 * Holds bitmaps through weak references so the garbage collector can still reclaim them, keeping a
 * list of entries per key ordered from largest size to smallest. Lookups and stores lock on the
 * instance and bump a shared counter that periodically purges cleared references. onTrimMemory can
 * also purge them at once under memory pressure.
 */
package app.memory

import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

internal class WeakBitmapMemoryCache : BitmapMemoryCache {

    /**
     *  Counts cache operations. Every [EVICTION_INTERVAL] operations the cache cleans
     *  out any weak references whose value has already been cleared. */
    private var evictionCounter = 0
    /**
     * Each list stays sorted by size, largest first, because set inserts every entry at its
     * ordered position.
     */
    private val bitmaps = mutableMapOf<MemoryCache.Key, ArrayList<Entry>>()

    override fun get2(key: MemoryCache.Key): MemoryCache.Value? = synchronized(this) {
        val values = bitmaps[key] ?: return null
        // Returns the first entry whose bitmap is still alive, which is the largest survivor;
        // cleared entries are skipped here, not removed.
        values.firstNotNullOfOrNull { entry -> entry.bitmapRef.get()?.let { MemoryCache.Value(it, entry.extras) } }
            .also { incrementAndTrim() }
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        synchronized(this) {
            val values = bitmaps.getOrPut(key) { arrayListOf() }
            val identityHashCode = System.identityHashCode(bitmap)
            val entry = Entry(identityHashCode, WeakReference(bitmap), extras, size)
            var added = false
            // Insert before the first entry that is not larger, e.g. sizes [300, 100] with a new
            // size of 200 skip 300 and land at index 1, giving [300, 200, 100].
            for (index in values.indices) {
                val targetEntry = values[index]
                if (size < targetEntry.size) continue // Keep iterating.

                // The cheap hash check runs before the reference comparison; a live match at the
                // insertion point is replaced in place, so its extras and size update without a
                // duplicate entry.
                if (targetEntry.identityHashCode == identityHashCode && targetEntry.bitmapRef.get() === bitmap) {
                    // The bitmap is already in the cache.
                    values[index] = entry
                } else {
                    values.add(index, entry)
                }
                added = true
                break
            }
            if (!added) {
                // Since the bitmap has a smaller size than all the other bitmaps in the cache, add it to the end.
                values.add(entry)
            }

            incrementAndTrim()
        }
    }

    override fun onTrimMemory(level: Int) {
        synchronized(this) {
            // Purges only at levels at or above running-low, and never at the UI-hidden level.
            if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
                removeCleared()
            }
        }
    }

    /** Remove any weak references whose value has already been cleared. */
    private fun removeCleared() {
        evictionCounter = 0
        val iterator = bitmaps.values.iterator()
        while (iterator.hasNext()) {
            val values = iterator.next()
            if (values.size > 1) {
                // Walking backwards keeps removeAt from shifting indices that are still to be
                // visited.
                for (index in values.indices.reversed()) {
                    if (values[index].bitmapRef.get() == null) {
                        values.removeAt(index)
                    }
                }
                if (values.isEmpty()) {
                    iterator.remove()
                }
            } else {
                // A list with zero or one entry is dropped whole when that entry is missing or
                // cleared.
                val value = values.firstOrNull()
                if (value?.bitmapRef?.get() == null) {
                    iterator.remove()
                }
            }
        }
    }

    private fun incrementAndTrim() {
        // Post-increment means the check sees 0 through 10, so the purge runs on the eleventh
        // call, and removeCleared resets the counter.
        if (evictionCounter++ >= EVICTION_INTERVAL) {
            removeCleared()
        }
    }

    internal companion object {
        private const val EVICTION_INTERVAL = 10
    }

    private class Entry(
        val identityHashCode: Int,
        val bitmapRef: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val size: Int,
    )
}
