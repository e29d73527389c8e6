/*
 * Copies a string to the system clipboard through a companion-object function, so callers need
 * only a Context and no instance.
 */
package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardHelper {

    companion object {
        fun copyToClipboard(context: Context, text: String) {
            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is fixed; only the text argument changes between calls.
            val clipData = ClipData.newPlainText("Copied Text", text)
            clipboardManager.setPrimaryClip(clipData)
        }
    }
}
