/*
 * Builds one shared disk cache in an image_cache subdirectory the first time it is needed, then
 * reuses it.
 */
package imagecache

import android.content.Context
import app.diskcache.Cache

internal object ImageCacheHolder {
    private var cache: Cache? = null

    /**
     * Synchronized so that concurrent first calls build only one cache; the context passed on
     * later calls is ignored.
     */
    @Synchronized
    fun getCache(context: Context): Cache {
        var cache = ImageCacheHolder.cache
        if (cache == null) {
            cache = Cache.Builder()
                .directory(cacheDirectory(context).resolve("image_cache"))
                .build()
            ImageCacheHolder.cache = cache
        }
        return cache
    }
}
