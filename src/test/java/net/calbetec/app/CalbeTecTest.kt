/*
 * Robolectric tests for MainActivity and the helpers it uses. Each test builds a fresh activity
 * and drives the client objects that the activity gave its WebView, through the WebView's shadow,
 * so no page is really fetched. The shadow's recorded loads and reload count show what the
 * activity asked for. Further tests check intent resolution against the manifest, CalbeTecUrls on
 * its own, and the cookie and data-directory setup done by CalbeTecApp.
 */
package net.calbetec.app

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.*
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import net.calbetec.app.databinding.ActivityMainBinding
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CalbeTecTest {
    /**
     * JUnit makes a new instance for each test method, so these fields, and the shadow's reload
     * count, start fresh in every test.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The first child of the content frame is the root that setContentView installed, so binding
     * it again reaches the same views the activity uses.
     */
    private val views = ActivityMainBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    private val webView = views.webView
    private val web = shadowOf(webView)

    /**
     * Of these fields, the activity's client reads only the URL and, in the error callback,
     * isForMainFrame. The rest are fixed values, and mainFrame defaults to true.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun acceptsCookiesAndSuffixesWebViewDataOutsideTheMainProcess() {
        // A lambda, so the suffix is read again after the process name changes rather than once.
        val suffix = { ReflectionHelpers.callStaticMethod<String?>(WebViewFactory::class.java, "getDataDirectorySuffix") }
        assertTrue(CookieManager.getInstance().acceptCookie())
        assertNull(suffix())
        // The test renames the process and runs the app's onCreate again. The suffix must then
        // equal the full process name, though it was null in the main process.
        ShadowApplication.setProcessName("net.calbetec.app:web")
        (activity.application as CalbeTecApp).onCreate()
        assertEquals("net.calbetec.app:web", suffix())
    }

    @Test
    fun opensTheSite() {
        assertEquals(CalbeTecUrls.START, web.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
    }

    @Test
    fun deepLinksResolveToMainActivityAndOpen() {
        // These are one custom-scheme link and one https link on a www subdomain. Each must
        // resolve through the manifest to MainActivity.
        val links = listOf("calbetec://orders/42", "https://www.sample-app.example/x").map {
            Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE)
        }
        for (link in links) {
            assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        }
        val deep = Robolectric.buildActivity(MainActivity::class.java, links[0]).setup().get()
        val url = shadowOf(deep.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl
        // The custom-scheme host "orders" and path "/42" become the path on the https site.
        assertEquals("https://sample-app.example/orders/42", url)
    }

    @Test
    fun keepsCalbeTecLinksAndSendsOthersToAnotherApp() {
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(webView, request("https://sample-app.example/a")))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, request("https://other.example/b")))
        // Only the link that was handed off starts an activity, so the next started intent is the
        // one for other.example.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://other.example/b", sent.dataString)
    }

    @Test
    fun showsLoadProgressUntilComplete() {
        web.webChromeClient.onProgressChanged(webView, 40)
        assertEquals(40, views.progressBar.progress)
        assertEquals(View.VISIBLE, views.progressBar.visibility)
        web.webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.GONE, views.progressBar.visibility)
    }

    @Test
    fun pullToRefreshReloadsUntilThePageFinishes() {
        // Reads the listener from a private field by reflection to act as a pull, since no touch
        // gesture is simulated.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(views.swipeRefresh, "mListener").onRefresh()
        assertEquals(1, web.reloadInvocations)
        // Calling the listener directly does not show the spinner, so it is set by hand before the
        // finish callback must clear it.
        views.swipeRefresh.isRefreshing = true
        web.webViewClient.onPageFinished(webView, CalbeTecUrls.START)
        assertFalse(views.swipeRefresh.isRefreshing)
    }

    @Test
    fun showsOfflineOverlayForMainFrameErrorsAndRetries() {
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "offline"
        }
        // A sub-resource failure, with mainFrame false, must leave the overlay hidden. Only the
        // main-frame error that follows shows it.
        web.webViewClient.onReceivedError(webView, request("https://sample-app.example/a.css", false), error)
        assertEquals(View.GONE, views.offlineOverlay.visibility)
        web.webViewClient.onReceivedError(webView, request(CalbeTecUrls.START), error)
        assertEquals(View.VISIBLE, views.offlineOverlay.visibility)
        views.offlineRetry.performClick()
        assertEquals(View.GONE, views.offlineOverlay.visibility)
        assertEquals(1, web.reloadInvocations)
    }

    @Test
    fun normalizesDeepLinksAndRecognisesHosts() {
        fun normalize(link: String) = CalbeTecUrls.normalizeDeepLink(Uri.parse(link))
        // An http link is upgraded to https with its query kept. A custom-scheme link with no
        // host, or an unsupported scheme, falls back to START.
        assertEquals("https://sample-app.example/x?y=1", normalize("http://sample-app.example/x?y=1"))
        assertEquals(CalbeTecUrls.START, normalize("calbetec://"))
        assertEquals(CalbeTecUrls.START, normalize("ftp://sample-app.example/x"))

        // A blank host is rejected, and case is ignored. A subdomain matches, but a name that only
        // ends with the domain's text does not, so the match falls on a dot boundary.
        assertFalse(CalbeTecUrls.isCalbeTecHost(" "))
        assertTrue(CalbeTecUrls.isCalbeTecHost("Sample-App.EXAMPLE"))
        assertTrue(CalbeTecUrls.isCalbeTecHost("m.sample-app.example"))
        assertFalse(CalbeTecUrls.isCalbeTecHost("evilsample-app.example"))
    }
}
