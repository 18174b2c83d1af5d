package com.book.obmero.webview

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import com.book.obmero.util.URL_STRING_EXTRA

/**
 * Shows the page whose address comes in the [URL_STRING_EXTRA] extra; links open in the same view.
 * Without an address the view stays blank.
 */
class WebViewActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra(URL_STRING_EXTRA)?.let(webView::loadUrl)
    }
}
