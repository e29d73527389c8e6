/*
 * Handles Safe Browsing hits for a WebView: where the WebView supports the back-to-safety
 * response, it leaves the unsafe page, reports the threat and shows the user a long toast.
 * Otherwise the method does nothing with the callback.
 */
package app.browser

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.webkit.WebViewClientCompat
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebViewFeature

class SafeBrowsingClient : WebViewClientCompat() {
    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponseCompat,
    ) {
        // Go back to safety only where the WebView supports that response
        if (WebViewFeature.isFeatureSupported(WebViewFeature.SAFE_BROWSING_RESPONSE_BACK_TO_SAFETY)) {
            // Passing true asks the WebView to send a report of this threat to Safe Browsing as it
            // navigates back.
            callback.backToSafety(true)
            Toast.makeText(view.context, "Unsafe web page blocked.", Toast.LENGTH_LONG).show()
        }
    }
}
