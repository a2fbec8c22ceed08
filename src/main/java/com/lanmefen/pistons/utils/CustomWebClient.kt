/*
 * A WebViewClient that forwards page start and finish to the two callbacks, keeps ordinary
 * navigations inside the same WebView, and hands intent links to the activity system. Each URL
 * override returns true, so the WebView never loads a URL on its own.
 */
package com.lanmefen.pistons.utils

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CustomWebClient(
    val pageFinished: (WebView?, String?) -> Unit,
    val pageStarted: (WebView?, String?, Bitmap?) -> Unit
) :
    WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageFinished.invoke(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageStarted.invoke(view, url, favicon)
    }

    /**
     * The request-based override sends intent and mailto schemes to handleIntent; any other
     * scheme, or a null request, is loaded into this view.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (request?.url?.scheme) {
            "intent", "mailto" -> {
                request.url.toString().let { return handleIntent(view, it) }
            }
            else -> {
                request?.url?.let {
                    view?.loadUrl(it.toString())
                }
                return true
            }
        }
    }

    /**
     * The older String override checks only for the "intent" prefix, so mailto links are loaded
     * into the view here.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (url != null && url.startsWith("intent")) {
            handleIntent(view, url)
        } else {
            url?.let {
                view?.loadUrl(url)
            }
            return true
        }
    }

    /**
     * Returns true whenever a view exists, even when startActivity throws and the exception is
     * swallowed; it returns false only for a null view. Component and selector are cleared so the
     * system resolves the target from the intent's other fields.
     */
    private fun handleIntent(webView: WebView?, uri: String) =
        webView?.let {
            try {
                it.context.startActivity(
                    Intent.parseUri(uri, Intent.URI_INTENT_SCHEME).apply { component = null; selector = null }
                )
            } catch (e: Exception) {
            }
            true
        } ?: false

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        super.onReceivedSslError(view, handler, error)
    }
}
