/*
 * Keeps cookies keyed by scheme, domain, path and name, so adding a cookie with an existing key
 * replaces the older one.
 */
package com.selsavel.tools.remote.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * 内存中的 Cookie 集合：同名、同域、同路径的 Cookie 只保留最新的一个
 */
class SetCookieCache : Iterable<Cookie> {

    private val cookies = LinkedHashMap<String, Cookie>()

    @Synchronized
    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[key(it)] = it }
    }

    @Synchronized
    fun remove(cookie: Cookie) {
        cookies.remove(key(cookie))
    }

    @Synchronized
    fun clear() {
        cookies.clear()
    }

    @Synchronized
    override fun iterator(): Iterator<Cookie> = ArrayList(cookies.values).iterator()

    /**
     * Builds the same key as SharedPressCookiePersist. The part before '|' is a URL that loading
     * parses back.
     */
    private fun key(cookie: Cookie): String =
        "${if (cookie.secure) "https" else "http"}://${cookie.domain}${cookie.path}|${cookie.name}"
}
