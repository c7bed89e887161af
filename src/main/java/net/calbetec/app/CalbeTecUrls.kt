/*
 * Holds the site's fixed addresses, decides whether a host belongs to the site, and turns incoming
 * deep links into https addresses on the site, falling back to the dashboard page when a link has
 * an unknown scheme or nothing to resolve.
 */
package net.calbetec.app

import android.net.Uri

object CalbeTecUrls {
    const val ORIGIN = "https://sample-app.example"
    const val HOME = "https://sample-app.example/"
    const val START = "https://sample-app.example/dashboard.html"
    const val LOGIN = "https://sample-app.example/login.html"
    const val DOWNLOADS = "https://sample-app.example/downloads.html"
    const val HOTKEYS = "https://sample-app.example/hotkeys.html"
    const val HOST = "sample-app.example"
    const val WWW_HOST = "www.sample-app.example"

    private val allowedHosts = setOf(HOST, WWW_HOST)

    fun isCalbeTecHost(host: String?): Boolean {
        if (host.isNullOrBlank()) return false
        val h = host.lowercase()
        // Any subdomain matches too, such as "m.sample-app.example", while
        // "othersample-app.example" fails because the suffix check includes the leading dot.
        return h in allowedHosts || h.endsWith(".$HOST")
    }

    /** Приводит http-ссылку к https; ссылку со схемой calbetec — к адресу на домене сайта. */
    fun normalizeDeepLink(uri: Uri): String = when (uri.scheme?.lowercase()) {
        "http", "https" -> uri.buildUpon().scheme("https").build().toString()
        "calbetec" -> {
            val host = uri.host.orEmpty()
            val path = uri.path?.trimStart('/').orEmpty()
            val joined = listOf(host, path).filter { it.isNotBlank() }.joinToString("/")
            when {
                joined.isBlank() -> START
                joined.startsWith("http") -> joined
                else -> "$HOME${joined.trimStart('/')}"
            }
        }
        else -> START
    }
}
