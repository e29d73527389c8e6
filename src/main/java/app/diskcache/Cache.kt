package app.diskcache

import java.io.File
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

/**
 * A cache of files on disk. Each entry holds a metadata file and a data file.
 */
interface Cache {

    fun getFileSystem(): FileSystem

    /** Null while another edit of the key is open. */
    fun edit(key: String): Editor?

    /** Null when the key has no committed entry. */
    fun get(key: String): Snapshot?

    interface Editor {
        fun getData(): Path
        fun getMetadata(): Path
        fun commit()

        /** Commits, then reads the entry back. */
        fun snapshot(): Snapshot?
    }

    interface Snapshot {
        fun edit(): Editor?
        fun getData(): Path
        fun getMetadata(): Path
        fun close()
    }

    class Builder {
        private var directory: Path? = null

        fun directory(directory: File) = apply { this.directory = directory.toOkioPath() }

        fun build(): Cache = DiskCache(
            maxSize = MAX_SIZE_BYTES,
            directory = checkNotNull(directory) { "directory == null" },
            fileSystem = FileSystem.SYSTEM,
            cleanupDispatcher = Dispatchers.IO,
        )

        private companion object {
            const val MAX_SIZE_BYTES = 250L * 1024 * 1024
        }
    }
}
