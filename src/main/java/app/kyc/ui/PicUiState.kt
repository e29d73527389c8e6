/*
 * Image load state; by default the wrapper exists but holds null.
 */
package app.kyc.ui

import com.cyvatro.rabex.ui.model.ImageBitmap

data class PicUiState(
    val imageIsLoading:Boolean = false,
    val imageBitmap: ImageBitmap? = ImageBitmap(null),
    val isFailed: Boolean = false
)
