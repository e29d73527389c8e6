/*
 * Contract for suspending bitmap transforms sized to a Coil target, each exposing a cache key.
 */
package app.image

import android.graphics.Bitmap
import coil.size.Size

interface BitmapTransformer {
    suspend fun transform(input: Bitmap, size: Size): Bitmap
    fun cacheKey(): String
}
