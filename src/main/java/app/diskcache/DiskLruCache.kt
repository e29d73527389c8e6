package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import com.bumptech.glide.disklrucache.DiskLruCache as GlideDiskLruCache

/**
 * An LRU cache of files under [directory], kept by Glide's journaled disk cache, which evicts the
 * least recently used entries past [maxSize] bytes on its own thread. It works on the system file
 * system only, so [fileSystem] and [cleanupDispatcher] are not used.
 */
class DiskLruCache(
    fileSystem: FileSystem,
    private val directory: Path,
    cleanupDispatcher: CoroutineDispatcher,
    private val maxSize: Long,
    private val appVersion: Int,
    private val valueCount: Int,
) {
    private val cache by lazy { GlideDiskLruCache.open(directory.toFile(), appVersion, valueCount, maxSize) }

    fun edit(key: String): LruEditor? {
        val isNew = cache.get(key) == null
        return cache.edit(key)?.let { LruEditor(key, it, isNew) }
    }

    fun get(key: String): LruSnapshot? = cache.get(key)?.let { LruSnapshot(key, it) }

    inner class LruEditor(
        private val key: String,
        private val editor: GlideDiskLruCache.Editor,
        private val isNew: Boolean,
    ) {
        /** The file to write value [index] to; an unwritten one keeps the value it had. */
        fun file(index: Int): Path = editor.getFile(index).toOkioPath()

        /** A value of a new entry left unwritten commits empty. */
        fun commit() {
            if (isNew) {
                for (index in 0 until valueCount) editor.getFile(index).createNewFile()
            }
            editor.commit()
        }

        fun commitAndGet(): LruSnapshot? {
            commit()
            return get(key)
        }
    }

    inner class LruSnapshot(private val key: String, private val value: GlideDiskLruCache.Value) {
        fun file(index: Int): Path = value.getFile(index).toOkioPath()

        /** Null when the entry changed since this snapshot or is being edited. */
        fun edit(): LruEditor? = value.edit()?.let { LruEditor(key, it, false) }

        /** The files stay readable until the entry is evicted; nothing is held open. */
        fun close() {}
    }
}
