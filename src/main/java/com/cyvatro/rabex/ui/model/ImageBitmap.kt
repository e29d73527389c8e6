/*
 * Wraps an Android Bitmap that may be null, as a data class.
 */
package com.cyvatro.rabex.ui.model

import android.graphics.Bitmap

data class ImageBitmap(
    val imageBitmap: Bitmap?
)
