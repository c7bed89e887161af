/*
 * Configures process-wide WebView state when the application starts, before any WebView is
 * created.
 */
package net.calbetec.app

import android.app.Application
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebView

class CalbeTecApp : Application() {
    override fun onCreate() {
        super.onCreate()
        CookieManager.getInstance().setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val process = getProcessName()
            // Secondary processes get a suffixed data directory, since several processes cannot
            // share one WebView data directory.
            if (process != packageName) {
                WebView.setDataDirectorySuffix(process)
            }
        }
    }
}
