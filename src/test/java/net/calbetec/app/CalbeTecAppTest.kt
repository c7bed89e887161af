package net.calbetec.app

import android.webkit.CookieManager
import android.webkit.WebViewFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CalbeTecAppTest {
    private fun suffix(): String? =
        ReflectionHelpers.callStaticMethod(WebViewFactory::class.java, "getDataDirectorySuffix")

    @Test
    fun acceptsCookiesAndSuffixesWebViewDataOutsideTheMainProcess() {
        val app = RuntimeEnvironment.getApplication() as CalbeTecApp
        assertTrue(CookieManager.getInstance().acceptCookie())
        assertNull(suffix())

        ShadowApplication.setProcessName("net.calbetec.app:web")
        app.onCreate()
        assertEquals("net.calbetec.app:web", suffix())
    }
}
