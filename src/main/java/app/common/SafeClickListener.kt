/*
 * Drops any click that arrives less than defaultInterval milliseconds after the last accepted one;
 * with 1000, clicks at 0 and 600 ms run once.
 */
package app.common

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private val defaultInterval: Int = 1000, private val onSafeClick: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < defaultInterval) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
