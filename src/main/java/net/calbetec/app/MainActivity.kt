/*
 * Shows the site in a WebView with JavaScript and DOM storage on. Links to hosts that CalbeTecUrls
 * recognises stay in the WebView, and all other links go to another app through an ACTION_VIEW
 * intent. Page progress drives the progress bar, a finished page stops the pull-to-refresh
 * spinner, and a failed main-frame load shows an offline overlay whose retry button hides it and
 * reloads. The first page comes from the launching intent's data, normalised by CalbeTecUrls, or
 * is START when the intent carries no data.
 */
package net.calbetec.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import net.calbetec.app.databinding.ActivityMainBinding

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false lets the WebView load the URL itself. Returning true below means
                // the WebView skips it because another app was asked to show it.
                if (CalbeTecUrls.isCalbeTecHost(request.url.host)) return false
                startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // Stops the spinner that the refresh listener's reload left showing, whichever
                // page finished.
                binding.swipeRefresh.isRefreshing = false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failed top-level load shows the overlay, so a failed stylesheet or image
                // leaves the page visible. The overlay stays up until the retry button hides it.
                if (request.isForMainFrame) binding.offlineOverlay.visibility = View.VISIBLE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progressBar.progress = newProgress
                // For example, 40 shows the bar at 40 percent, while 100 hides it until the next
                // load reports progress below 100.
                binding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        binding.swipeRefresh.setOnRefreshListener { webView.reload() }
        binding.offlineRetry.setOnClickListener {
            binding.offlineOverlay.visibility = View.GONE
            webView.reload()
        }
        webView.loadUrl(intent.data?.let(CalbeTecUrls::normalizeDeepLink) ?: CalbeTecUrls.START)
    }
}
