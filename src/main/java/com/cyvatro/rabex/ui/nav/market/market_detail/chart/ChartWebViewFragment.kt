/*
 * Shows a chart web page in a WebView, loading the base URL with the symbol appended. The factory
 * stores both strings in the arguments Bundle, and onCreate reads them back into fields.
 * onViewCreated turns on JavaScript and DOM storage, turns off zoom, sets the client, starts Safe
 * Browsing where the WebView supports it, and then loads the page. onDestroyView destroys the
 * WebView before dropping the binding.
 */
package com.cyvatro.rabex.ui.nav.market.market_detail.chart

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import base.BaseFragment as BaseBrowserFragment
import app.browser.SafeBrowsingClient
import app.databinding.ChartWebViewBinding
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

class ChartWebViewFragment : BaseBrowserFragment() {

    private var _binding: ChartWebViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    lateinit var superSafeWebView: WebView
    /**
     * Reset to false each time a view is created, and set to true by the callback whether
     * initialization succeeded or not.
     */
    private var safeBrowsingReady = false
    var symbol: String? = null
    private var baseUrl: String? = null

    companion object ChartFragmentFactory {
        const val KEY_SYMBOL = "KEY_SYMBOL"
        const val KEY_BASE_URL = "KEY_BASE_URL"

        /**
         * Values go through the arguments Bundle, so they are restored when the fragment is
         * recreated; a null symbol means no page is loaded.
         */
        fun create(baseUrl: String, symbol: String?) = ChartWebViewFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SYMBOL, symbol)
                putString(KEY_BASE_URL, baseUrl)
            }
        }
    }

    /**
     * Called by WebViewCompat once Safe Browsing initialization finishes; a failure is only logged
     * and does not stop the page load.
     */
    private fun onSafeBrowsingResult(success: Boolean) {
        safeBrowsingReady = true
        if (!success)
            Log.e("web-view", "Unable to initialize Safe Browsing!")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        symbol = arguments?.getString(KEY_SYMBOL)
        baseUrl = arguments?.getString(KEY_BASE_URL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChartWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed while the binding that owns it is still set, then the binding
        // is released.
        superSafeWebView.destroy()
        _binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        superSafeWebView = binding.webView
        superSafeWebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(false)
        }
        superSafeWebView.webViewClient = SafeBrowsingClient()
        safeBrowsingReady = false
        // Start Safe Browsing only when the WebView supports it
        if (WebViewFeature.isFeatureSupported(WebViewFeature.START_SAFE_BROWSING)) {
            WebViewCompat.startSafeBrowsing(
                requireContext(),
                this::onSafeBrowsingResult)
        }
        val url = baseUrl
        val cur = symbol
        // Both values are needed, and they are joined with no separator, so a base ending in "/"
        // plus symbol "ABC" loads that base followed directly by "ABC".
        if (cur != null && url != null) {
            Log.i("web-view", "$url$cur")
            superSafeWebView.loadUrl("$url$cur")
        }
    }
}
