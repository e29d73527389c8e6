/*
 * Pairs each toast kind with the drawable used as its background.
 */
package app.common

import androidx.annotation.DrawableRes
import com.cyvatro.rabex.R

enum class ToastType(@DrawableRes val background: Int) {

    SUCCESS(R.drawable.bg_toast_success), ERROR(R.drawable.bg_toast_error);
}
