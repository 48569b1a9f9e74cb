/*
 * Hosts a WebView in Compose. The factory makes the WebView once, with a client that reports each
 * finished load, and update loads the html string into it.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view.components

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Shows the consent's terms, an HTML page; [onPageLoaded] hears true once the page has loaded. */
@Composable
fun MarkdownWebView(html: String, onPageLoaded: (Boolean) -> Unit) {
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            WebView(context).apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        // This runs after every finished load, so the callback can hear true more
                        // than once and never hears false.
                        onPageLoaded(true)
                    }
                }
            }
        },
        update = { webView -> webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null) },
    )
}
