/*
 * Adapts a DiskLruCache to the Cache interface, so callers work with string keys and Path pairs
 * instead of raw cache entries. Every key is hashed before it reaches the LRU cache, and each
 * entry exposes a metadata file at index 0 and a data file at index 1. Editors and snapshots are
 * thin wrappers that forward to the underlying LruEditor and LruSnapshot.
 */
package app.diskcache

import kotlinx.coroutines.CoroutineDispatcher

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    private val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache{

    private val lruCache = DiskLruCache(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)

    override fun getFileSystem(): FileSystem = fileSystem

    override fun edit(key: String): Cache.Editor? {
        // A null editor from the LRU cache is passed on as null, so callers must handle not
        // getting one.
        val cacheEditor = lruCache.edit(hashKey(key))
        return cacheEditor?.let{ DiskCacheEditor(it) }
    }

    override fun get(key: String): Cache.Snapshot? {
        val cacheSnapshot = lruCache.get(hashKey(key))
        return cacheSnapshot?.let{ DiskCacheSnapshot(it) }
    }


    /**
     * The SHA-256 hex string is always 64 lowercase hex characters, so keys of any length or
     * character set become the same kind of entry name, and get and edit find each other's entries
     * for equal keys.
     */
    fun hashKey(key: String): String {
        return key.encodeUtf8().sha256().hex()
    }

    internal class DiskCacheEditor(private val editor: DiskLruCache.LruEditor): Cache.Editor{
        override fun getData(): Path = editor.file(1)

        override fun getMetadata(): Path =  editor.file(0)

        override fun commit() {
            editor.commit()
        }

        /**
         * Commits and reopens the entry in one call; a null result from the LRU cache is returned
         * as null.
         */
        override fun snapshot(): Cache.Snapshot? {
            val lruSnapshot = editor.commitAndGet()
            return lruSnapshot?.let{ DiskCacheSnapshot(it) }
        }
    }

    internal class DiskCacheSnapshot(private val snapshot: DiskLruCache.LruSnapshot): Cache.Snapshot{
        override fun edit(): Cache.Editor? {
            val editor = snapshot.edit()
            return editor?.let{ DiskCacheEditor(it) }
        }

        override fun getData(): Path= snapshot.file(1)

        override fun getMetadata():Path = snapshot.file(0)

        override fun close() = snapshot.close()

    }



    companion object {

    }
}
