/*
 * Holds image-loading settings: the three flags default to enabled and bitmap decoding parallelism
 * defaults to four.
 */
package imagecache

class ImageCacheOptions(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
    val bitmapFactoryMaxParallelism: Int = 4,
) {
    /**
     * Builds a new instance in which any argument left out keeps this instance's value, so
     * copy(respectCacheHeaders = false) changes only that flag.
     */
    fun copy(
        addLastModifiedToFileCacheKey: Boolean = this.addLastModifiedToFileCacheKey,
        networkObserverEnabled: Boolean = this.networkObserverEnabled,
        respectCacheHeaders: Boolean = this.respectCacheHeaders,
        bitmapFactoryMaxParallelism: Int = this.bitmapFactoryMaxParallelism,
    ): ImageCacheOptions = ImageCacheOptions(
        addLastModifiedToFileCacheKey,
        networkObserverEnabled,
        respectCacheHeaders,
        bitmapFactoryMaxParallelism,
    )
}
