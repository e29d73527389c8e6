package app.image

import android.graphics.Bitmap
import g5.Dimensions

/**
 * Suspending transform of a bitmap to a target size, plus its cache key.
 */
interface BitmapTransformer {
    suspend fun transform(input: Bitmap, size: Dimensions): Bitmap
    fun cacheKey(): String
}
