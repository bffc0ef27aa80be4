// Stand-in for the WebView support library's provider factory adapter.
package app.webview

import android.webkit.WebView
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface

interface WebViewFactory {
    fun getFeatures(): Array<String>
    fun createWebView(webView: WebView): WebViewProviderBoundaryInterface
    fun getStatics(): StaticsBoundaryInterface
}
